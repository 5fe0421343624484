/*
 * Starts the local stub RankingServer on a free port, points GetDatos.URL at it and seeds the
 * entry "Ana" with 3.0 litres; 0.7 litres of local history are stored too. The tests open the
 * ranking screen and check the name dialog, first uploads, later updates and error toasts.
 * Ui.waitFor is used because the ranking calls answer asynchronously.
 */
package sergio.beerteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.Service.GetDatos;
import stubs.RankingServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; the real port is read back for the URL.
        server = RankingServer.start(0);
        // GetDatos reads the static URL in its constructor, so every instance built afterwards
        // uses this server.
        GetDatos.URL = "http://localhost:" + server.getAddress().getPort() + "/";
        // execute runs the call synchronously, so Ana exists before the activity starts.
        new GetDatos().addRanking("key", "Ana", 3.0).execute();
        activity = Ui.start();
        // These 0.7 litres are the user's total until more rounds are added.
        ListaBBDD.addHistorial("Apalache", 3.5, 0.7);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Types the name into the latest dialog and presses its accept button.
     */
    private void name(String nombre) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText(nombre);
        Ui.tap(dialog.findViewById(R.id.aceptar));
    }

    private boolean shows(int position, String nombre, String litros) {
        // The row count is checked first, so no missing row is read.
        return Ui.rows(activity, R.id.rv_ranking) > position
                && nombre.equals(Ui.text(Ui.row(activity, R.id.rv_ranking, position), R.id.tvRa_nombre))
                && litros.equals(Ui.text(Ui.row(activity, R.id.rv_ranking, position), R.id.tvRa_cerveza));
    }

    @Test
    public void firstOpeningRefusesATakenNameThenAddsTheUser() throws Exception {
        Ui.tap(activity, R.id.tv_ranking);
        Ui.waitFor(() -> shows(0, "Ana", "3.0 L"));
        Dialog first = ShadowDialog.getLatestDialog();

        // "ana" differs from the stored "Ana" only in case and is still refused, and a new dialog
        // replaces the first one.
        name("ana");
        assertEquals("El nombre de usuario ya existe", ShadowToast.getTextOfLatestToast());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        name("Luis");
        Ui.waitFor(() -> shows(1, "Luis", "0.7 L"));
        assertEquals("Luis", activity.getPrefs().getString("nombre", ""));
        // Luis is the server's second entry, so id 2 is stored together with his name.
        assertEquals(2, activity.getPrefs().getInt("id", 0));
        View luis = Ui.row(activity, R.id.rv_ranking, 1);
        assertEquals(activity.getResources().getColor(R.color.blue), ((ColorDrawable) luis.getBackground()).getColor());
    }

    @Test
    public void laterOpeningsAndActualizarUpdateTheStoredEntry() throws Exception {
        Ui.tap(activity, R.id.tv_ranking);
        Ui.waitFor(() -> shows(0, "Ana", "3.0 L"));
        name("Luis");
        Ui.waitFor(() -> shows(1, "Luis", "0.7 L"));

        // 0.7 + 2.5 = 3.2 L beats Ana's 3.0, so Luis moves to position 0 and Ana's row at 1 has no
        // highlight.
        ListaBBDD.addHistorial("Brothers", 6.0, 2.5);
        Ui.tap(activity, R.id.btn_actualizarRank);
        Ui.waitFor(() -> shows(0, "Luis", "3.2 L") && shows(1, "Ana", "3.0 L"));
        assertNull(Ui.row(activity, R.id.rv_ranking, 1).getBackground());

        // A further 1.0 gives 4.2 L; reopening the screen updates the entry without the button,
        // and the server still holds 2 entries.
        ListaBBDD.addHistorial("Brothers", 2.0, 1.0);
        Ui.tap(activity, R.id.tv_Historial);
        Ui.tap(activity, R.id.tv_ranking);
        Ui.waitFor(() -> shows(0, "Luis", "4.2 L"));
        assertEquals(2, new GetDatos().getRanking("key").execute().body().size());

        // With the server stopped, the next refresh ends in the error toast.
        server.stop(0);
        Ui.tap(activity, R.id.btn_actualizarRank);
        Ui.waitFor(() -> activity.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newUserUploadSurvivesAnErrorAnswerAndLeavingTheScreen() throws Exception {
        Ui.tap(activity, R.id.tv_ranking);
        Ui.waitFor(() -> shows(0, "Ana", "3.0 L"));
        HttpServer broken = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        broken.start(); // no context: it answers every request with 404
        // A server with no handlers answers 404, so the upload fails and no name is stored.
        GetDatos.URL = "http://localhost:" + broken.getAddress().getPort() + "/";
        name("Luis");
        Ui.waitFor(() -> activity.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", activity.getPrefs().getString("nombre", ""));
        broken.stop(0);

        // Pointed back at the working server, reopening the screen asks for a name again because
        // none was stored.
        GetDatos.URL = "http://localhost:" + server.getAddress().getPort() + "/";
        Ui.tap(activity, R.id.tv_Historial);
        Ui.tap(activity, R.id.tv_ranking);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit1)).setText("Luis");
        dialog.findViewById(R.id.aceptar).performClick();
        activity.findViewById(R.id.tv_Historial).performClick();
        // The screen is left before the answer arrives; the upload still stores id 2 and the name.
        activity.getSupportFragmentManager().executePendingTransactions();
        Ui.waitFor(() -> activity.getPrefs().getInt("id", 0) == 2);
        assertEquals("Luis", activity.getPrefs().getString("nombre", ""));
    }
}
