package sergio.beerteam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (README): launches MainActivity as the launcher would, under Robolectric,
 * and prints the texts that the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Ui.start();
        System.out.println("== " + activity.getTitle() + " (" + Ui.screen(activity).getClass().getSimpleName() + ")");
        print(activity.findViewById(R.id.frame_container));
    }

    private static void print(View view) {
        // A hidden group returns before its children are visited, so nothing under it is printed,
        // just as nothing under it is on screen.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so only the words the screen shows are printed.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
