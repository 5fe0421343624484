/*
 * Test helpers that drive MainActivity under Robolectric the way a user would, then read back what
 * it shows. Each action that can post work to the main thread idles the main looper afterwards, so
 * the next assertion sees the settled screen. waitFor does the same repeatedly for work that
 * finishes on other threads.
 */
package sergio.beerteam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app from its start as a person would: taps, the toolbar's menu, dialogs. */
final class Ui {

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible; idling then runs
        // the tasks those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void chooseBar(String bar) {
        // commit() writes synchronously, so the value is already stored when a following start()
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Bares", 0).edit().putString("bar", bar).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until answers from other threads have done what is awaited. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with 20 ms sleeps, about ten seconds in all, idling each round
        // so results posted back to the main looper get delivered; the final assert fails the test
        // on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void tap(View view) {
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        idle();
    }

    static void tap(MainActivity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Selects a toolbar menu item; false when the item is disabled. */
    static boolean menu(MainActivity activity, int id) {
        // Idling first lets pending main-looper work run before the toolbar's menu is read.
        idle();
        boolean done = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
        return done;
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static void confirm() {
        // Presses the positive button of the most recently shown AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static View row(MainActivity activity, int list, int position) {
        // Only rows that are already laid out have a view holder; for any other position this
        // throws NullPointerException.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(MainActivity activity, int list) {
        // Counts the adapter's items, including rows that are not on screen.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
