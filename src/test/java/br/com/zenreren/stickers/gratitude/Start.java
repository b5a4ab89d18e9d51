package br.com.zenreren.stickers.gratitude;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (not a test): launches the launcher activity main in its host, Robolectric, lets it
 * run until "Page_Main" is shown, writes the screen to target/screen.png and prints its texts.
 * Every start here is a first start, on which the onboarding page opens over Page_Main: its texts
 * are printed and it is left with the back key, as a person would, before the picture is taken.
 * Run with: mvn test-compile exec:exec
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            main activity = Host.start().get();
            if (b4xpages._mainpage(main.processBA)._pageabertura._root.IsInitialized()) {
                System.out.println("First start: the onboarding page opens over Page_Main:");
                print(activity);
                activity.onBackPressed();
            }
            Host.run(500);
            Host.screenshot(activity, new File("target/screen.png"));
            System.out.println("Page_Main on screen; picture: target/screen.png");
            print(activity);
        }

        private static void print(main activity) {
            for (String text : Host.texts(activity)) {
                System.out.println("  " + text.replace('\n', ' '));
            }
        }
    }
}
