/*
 * Drives MainActivity under Robolectric with the Ui helper to check drawer navigation, the
 * two-press exit, the bar list and the drink counter. The expectations rely on two seeded bars,
 * Apalache and Brothers, with default drinks whose prices appear in the totals. The counter test
 * destroys and recreates the activity to show that counts and the chosen bar come back from the
 * database and preferences, and then stores the round in the history.
 */
package sergio.beerteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sergio.beerteam.BBDD.ListaBBDD;
import sergio.beerteam.Fragment.BarFragment;
import sergio.beerteam.Fragment.EditBebidaFragment;
import sergio.beerteam.Fragment.HistorialFragment;
import sergio.beerteam.Fragment.ListBebidaFragment;
import sergio.beerteam.Fragment.RankingFragment;
import sergio.beerteam.Fragment.RegistroFragment;
import sergio.beerteam.Model.Bebida;
import sergio.beerteam.Model.Historial;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {

    @Test
    public void drawerOpensEveryScreenAndSalirEndsTheApp() {
        MainActivity activity = Ui.start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer toggle is found by type among the toolbar's children rather than by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) Ui.tap(toolbar.getChildAt(i));
        }
        // Lets the drawer animation run; computeScroll and idle then settle it before the open
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        drawer.computeScroll();
        Ui.idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        Ui.tap(activity, R.id.tv_Registro);
        assertTrue(Ui.screen(activity) instanceof RegistroFragment);
        Ui.tap(activity, R.id.tv_editarBar);
        // Without a chosen bar, editing shows the selec_bar toast and stays on the bar list.
        assertEquals(activity.getString(R.string.selec_bar), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.screen(activity) instanceof BarFragment);
        Ui.tap(activity, R.id.tv_Historial);
        assertTrue(Ui.screen(activity) instanceof HistorialFragment);
        Ui.tap(activity, R.id.tv_ranking);
        assertTrue(Ui.screen(activity) instanceof RankingFragment);
        Ui.tap(activity, R.id.tv_SlcBar);
        assertTrue(Ui.screen(activity) instanceof BarFragment);
        // Once a bar is chosen, the same drawer entry opens the drink editor.
        Ui.chooseBar("Brothers");
        Ui.tap(activity, R.id.tv_editarBar);
        assertTrue(Ui.screen(activity) instanceof EditBebidaFragment);
        Ui.tap(activity, R.id.tv_Salir);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWarnsFirstAndLeavesOnASecondPressWithinTwoSeconds() {
        MainActivity activity = Ui.start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.pulsar_salir), ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the two-second window expire, so the next press only warns again and
        // the one after it, within the window, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void barScreenAddsDeletesAndChoosesBars() {
        MainActivity activity = Ui.start();
        // The first screen has no chosen bar, so the delete action is not available and the menu
        // call returns false.
        assertFalse(Ui.menu(activity, R.id.action_del));
        ListView bares = (ListView) activity.findViewById(R.id.lv_bares);

        ((EditText) activity.findViewById(R.id.edt_bar)).setText("La Bodega");
        Ui.tap(activity, R.id.bt_addBar);
        // The two seeded bars plus the new one give 3 rows, and the new bar gets 5 default drinks.
        assertEquals(3, bares.getCount());
        assertEquals(5, ListaBBDD.getBebidas("La Bodega").size());

        // The listener is called directly on position 0; after confirming, two bars remain, with
        // Apalache first.
        bares.getOnItemLongClickListener().onItemLongClick(bares, bares.getChildAt(0), 0, 0);
        Ui.confirm();
        assertEquals(2, bares.getCount());
        assertEquals(2, ListaBBDD.getNombresBar().size());
        assertEquals("Apalache", bares.getItemAtPosition(0));

        bares.performItemClick(bares.getChildAt(0), 0, 0);
        Ui.idle();
        assertTrue(Ui.screen(activity) instanceof ListBebidaFragment);
        assertEquals("Apalache", activity.getPrefs().getString("bar", ""));
    }

    @Test
    public void counterCountsTakesAwayKeepsAndStoresTheRound() {
        // The bar is chosen before the activity is built, so it opens straight on the counter.
        Ui.chooseBar("Apalache");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Ui.idle();
        View root = activity.getWindow().getDecorView();

        // A long press on a drink whose count is 0 shows no dialog.
        Ui.row(activity, R.id.rv_lista_bebida, 0).findViewById(R.id.bt_bebida).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        for (int drink : new int[]{1, 1, 1, 0}) {
            // Three of drink 1 and one of drink 0 make 8.50; the removal below shows that drink 1
            // costs 2.50, so drink 0 costs 1.00.
            Ui.tap(Ui.row(activity, R.id.rv_lista_bebida, drink).findViewById(R.id.bt_bebida));
        }
        assertEquals("Total: 8.50 €", Ui.text(root, R.id.total));
        assertTrue(Ui.text(root, R.id.txDate).startsWith(activity.getString(R.string.ultima_mod)));
        Ui.row(activity, R.id.rv_lista_bebida, 1).findViewById(R.id.bt_bebida).performLongClick();
        // Confirming takes one drink 1 away: 8.50 − 2.50 = 6.00, and its stored count drops from 3
        // to 2.
        Ui.confirm();
        assertEquals("Total: 6.00 €", Ui.text(root, R.id.total));
        assertEquals(2, ListaBBDD.getBebidas("Apalache").get(1).getCantidad());
        // A second drink 0 adds 1.00, giving the 7.00 checked after the restart.
        Ui.tap(Ui.row(activity, R.id.rv_lista_bebida, 0).findViewById(R.id.bt_bebida));
        assertEquals("2", Ui.text(Ui.row(activity, R.id.rv_lista_bebida, 0), R.id.tv_cantidad));

        // The activity is destroyed and a new one is started, so the total and the counts must
        // come back from the database.
        controller.pause().stop().destroy();
        activity = Ui.start();
        assertEquals("Total: 7.00 €", Ui.text(activity.getWindow().getDecorView(), R.id.total));
        assertEquals("2", Ui.text(Ui.row(activity, R.id.rv_lista_bebida, 0), R.id.tv_cantidad));

        // With a bar chosen, the delete action is available; confirming stores the round, clears
        // the choice and goes back to the bar list.
        assertTrue(Ui.menu(activity, R.id.action_del));
        Ui.confirm();
        assertTrue(Ui.screen(activity) instanceof BarFragment);
        // The default "x" shows that the key holds an empty string rather than being missing.
        assertEquals("", activity.getPrefs().getString("bar", "x"));
        List<Historial> registro = ListaBBDD.getRegistro();
        assertEquals(1, registro.size());
        assertEquals("Apalache", registro.get(0).getBar());
        // The history stores values as text, so they are parsed and compared with a tolerance.
        assertEquals(7.0, Double.parseDouble(registro.get(0).getTotal()), 1e-9);
        assertEquals(1.4, Double.parseDouble(registro.get(0).getBeer()), 1e-9);
        // Every count of the bar is reset to 0 after the round is stored.
        for (Bebida b : ListaBBDD.getBebidas("Apalache")) assertEquals(0, b.getCantidad());
    }

    @Test
    public void counterMenuOpensEditDrinks() {
        Ui.chooseBar("Brothers");
        MainActivity activity = Ui.start();
        // On the counter screen, the add action is disabled, while settings opens the drink
        // editor.
        assertFalse(Ui.menu(activity, R.id.action_add));
        assertTrue(Ui.menu(activity, R.id.action_settings));
        assertTrue(Ui.screen(activity) instanceof EditBebidaFragment);
    }
}
