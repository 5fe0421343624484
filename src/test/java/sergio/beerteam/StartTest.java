/*
 * Robolectric tests that check what the app shows when it starts and how its database adapter
 * stores data. The first two tests start MainActivity through Ui and read the screen's fragment,
 * lists and texts. The first also reads each bar's drinks through ListaBBDD, and the second writes
 * a chosen bar to preferences before starting. The third opens DBAdapter directly, with no
 * activity, and reads rows back through CursorToCollection. Robolectric gives each test a fresh
 * application, so no test sees another's preferences or rows.
 */
package sergio.beerteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sergio.beerteam.BBDD.CursorToCollection;
import sergio.beerteam.BBDD.DBAdapter;
import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.Fragment.BarFragment;
import sergio.beerteam.Fragment.ListBebidaFragment;
import sergio.beerteam.Model.Bebida;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartCreatesTheTwoBarsAndShowsTheBarScreen() {
        MainActivity activity = Ui.start();

        // No bar has been chosen in preferences, so the start is expected to land on the bar list.
        assertTrue(Ui.screen(activity) instanceof BarFragment);
        ListView bares = (ListView) activity.findViewById(R.id.lv_bares);
        assertEquals(2, bares.getCount());
        assertEquals("Brothers", bares.getItemAtPosition(0));
        assertEquals("Apalache", bares.getItemAtPosition(1));
        // Both bars hold the same five drinks: index 1 is Pinta at 2.5 with the pinta drawable,
        // and index 4 uses the cocacola drawable.
        for (String bar : new String[]{"Brothers", "Apalache"}) {
            List<Bebida> bebidas = ListaBBDD.getBebidas(bar);
            assertEquals(5, bebidas.size());
            assertEquals("Pinta", bebidas.get(1).getNombre());
            assertEquals(2.5, bebidas.get(1).getPrecio(), 0);
            assertEquals(R.drawable.pinta, bebidas.get(1).getDraw());
            assertEquals(R.drawable.cocacola, bebidas.get(4).getDraw());
        }
    }

    @Test
    public void chosenBarStartsOnItsCounter() {
        // The choice has to be stored before start, because the activity decides its first screen
        // while starting.
        Ui.chooseBar("Apalache");
        MainActivity activity = Ui.start();

        assertTrue(Ui.screen(activity) instanceof ListBebidaFragment);
        assertEquals("Apalache", activity.getTitle().toString());
        assertEquals(5, Ui.rows(activity, R.id.rv_lista_bebida));
        // The total is looked up from the window's decor view; nothing has been ordered yet, so it
        // reads 0.00.
        assertEquals("Total: 0.00 €", Ui.text(activity.getWindow().getDecorView(), R.id.total));
    }

    @Test
    public void dbAdapterStoresBarsAndDrinksOnItsOwn() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        // No activity runs in this test, so the bar table is expected to be empty when opened.
        assertTrue(db.tablaBarIsEmpty());

        // The row id returned by the insert is cast to int so it can be compared with getIDBar.
        int id = (int) db.tablaBarInsert("Moe");
        assertTrue(db.tablaBebidaInsert(id, "Duff", 3.0, "/fotos/duff.png", 2));

        assertFalse(db.tablaBarIsEmpty());
        assertEquals(id, db.getIDBar("Moe"));
        Cursor nombres = db.getNombresBar();
        assertEquals("Moe", CursorToCollection.cursorBares(nombres).get(0).getNombre());
        Bebida duff = CursorToCollection.cursorBebida(db.getBebidas("Moe")).get(0);
        assertEquals("Duff", duff.getNombre());
        assertEquals(3.0, duff.getPrecio(), 0);
        assertEquals("/fotos/duff.png", duff.getImage());
        assertEquals(2, duff.getCantidad());
        db.close();
    }
}
