/*
 * Stores two rounds with ListaBBDD.addHistorial before each test and checks both screens that read
 * the history: the list of rounds, and the summed totals with their delete button.
 */
package sergio.beerteam;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sergio.beerteam.BBDD.ListaBBDD;

@RunWith(RobolectricTestRunner.class)
public class HistorialTest {

    private MainActivity activity;

    @Before
    public void storeTwoRounds() {
        activity = Ui.start();
        ListaBBDD.addHistorial("Apalache", 3.5, 0.7);
        // The sums checked below come from these values: 3.5 + 4.0 = 7.50 € and 0.7 + 0.4 = 1.10
        // L.
        ListaBBDD.addHistorial("Brothers", 4.0, 0.4);
    }

    @Test
    public void registroShowsEachStoredRound() {
        Ui.tap(activity, R.id.tv_Registro);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vacio).getVisibility());
        assertEquals(2, Ui.rows(activity, R.id.rv_registro));
        View row = Ui.row(activity, R.id.rv_registro, 1);
        assertEquals("Brothers", Ui.text(row, R.id.tvR_nombre));
        // The date is written at insert time in dd/MM/yyyy, so it is today's.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), Ui.text(row, R.id.tvR_fecha));
        // The whole amount 4.0 is shown as "4€", and the litres as "0.4 L".
        assertEquals("4€", Ui.text(row, R.id.tvR_cantidad));
        assertEquals("0.4 L", Ui.text(row, R.id.tvR_cerveza));
    }

    @Test
    public void historialSumsTheRoundsAndDeletesThem() {
        Ui.tap(activity, R.id.tv_Historial);
        View root = activity.getWindow().getDecorView();
        assertEquals("7.50 €", Ui.text(root, R.id.tv_HisPrecio));
        assertEquals("1.10 L", Ui.text(root, R.id.tv_HisCerve));

        Ui.tap(activity, R.id.bt_borrarHis);
        Ui.confirm();
        // Right after deleting, the open screen shows "0€", while reopening it shows the formatted
        // "0.00 €".
        assertEquals("0€", Ui.text(root, R.id.tv_HisPrecio));
        Ui.tap(activity, R.id.tv_Historial);
        assertEquals("0.00 €", Ui.text(root, R.id.tv_HisPrecio));
        Ui.tap(activity, R.id.tv_Registro);
        // With no rounds left, the empty label shows and the list has no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_vacio).getVisibility());
        assertEquals(0, Ui.rows(activity, R.id.rv_registro));
    }
}
