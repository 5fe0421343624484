/*
 * Checks the drink editor on the seeded bar Brothers: a new price is stored for that bar only and
 * is used by the counter, and a new drink is stored only once the image picker answers. The
 * picker's answer is simulated with a file Uri to a small file in the app's storage.
 */
package sergio.beerteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.Model.Bebida;

@RunWith(RobolectricTestRunner.class)
public class EditBebidaTest {

    @Test
    public void changedPriceIsStoredShownAndCounted() {
        Ui.chooseBar("Brothers");
        MainActivity activity = Ui.start();
        Ui.tap(activity, R.id.tv_editarBar);
        assertEquals("Cubata", Ui.text(Ui.row(activity, R.id.rv_bebidas, 2), R.id.tv_nombre));

        Ui.tap(Ui.row(activity, R.id.rv_bebidas, 2));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("5.5");
        Ui.confirm();
        assertEquals(5.5, ListaBBDD.getBebidas("Brothers").get(2).getPrecio(), 0);
        // Apalache's third drink keeps its 4.0, so the update touches only the chosen bar.
        assertEquals(4.0, ListaBBDD.getBebidas("Apalache").get(2).getPrecio(), 0);
        assertEquals("5.5", Ui.text(Ui.row(activity, R.id.rv_bebidas, 2), R.id.tv_precio));

        Ui.tap(activity, R.id.tv_SlcBar);
        ListView bares = (ListView) activity.findViewById(R.id.lv_bares);
        // Position 0 opens Brothers here, so one Cubata at the new price gives 5.50.
        bares.performItemClick(bares.getChildAt(0), 0, 0);
        Ui.idle();
        Ui.tap(Ui.row(activity, R.id.rv_lista_bebida, 2).findViewById(R.id.bt_bebida));
        assertEquals("Total: 5.50 €", Ui.text(activity.getWindow().getDecorView(), R.id.total));
    }

    @Test
    public void newDrinkIsAddedOnceItsPictureIsPicked() throws Exception {
        Ui.chooseBar("Brothers");
        MainActivity activity = Ui.start();
        Ui.tap(activity, R.id.tv_editarBar);
        // Delete is disabled on the editor screen, so the menu call returns false.
        assertFalse(Ui.menu(activity, R.id.action_del));

        assertTrue(Ui.menu(activity, R.id.action_add));
        View form = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) form.findViewById(R.id.edt_nombre)).setText("Sidra");
        ((EditText) form.findViewById(R.id.edt_precio)).setText("3.0");
        Ui.confirm();
        // Confirming only launches the picker, so Brothers still has its 5 drinks.
        assertEquals(5, ListaBBDD.getBebidas("Brothers").size());

        // The recorded pick request is answered with the same intent, so the fragment's request
        // code matches.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real file is written so that the Uri points to an existing file; its path is what gets
        // stored.
        File foto = new File(activity.getFilesDir(), "sidra.png");
        try (FileOutputStream out = new FileOutputStream(foto)) {
            out.write(new byte[]{1, 2, 3});
        }
        // With a file Uri, the stored path equals foto.getPath(), as checked below.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(foto)));
        Ui.idle();

        List<Bebida> bebidas = ListaBBDD.getBebidas("Brothers");
        assertEquals(6, bebidas.size());
        assertEquals("Sidra", bebidas.get(5).getNombre());
        assertEquals(3.0, bebidas.get(5).getPrecio(), 0);
        assertEquals(foto.getPath(), bebidas.get(5).getImage());
        // The editor's list was refilled and shows the sixth drink.
        assertEquals(6, Ui.rows(activity, R.id.rv_bebidas));

        Ui.tap(activity, R.id.tv_SlcBar);
        ListView bares = (ListView) activity.findViewById(R.id.lv_bares);
        bares.performItemClick(bares.getChildAt(0), 0, 0);
        Ui.idle();
        // The counter for the same bar lists the new drink too.
        assertEquals(6, Ui.rows(activity, R.id.rv_lista_bebida));
    }
}
