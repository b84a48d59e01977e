package com.wt.huoji_shunzhuo.mi;

import codeserver.CodeServer;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric on an 854x480 landscape screen and plays the script given as
 * -Dplay="step; step; ...". Not a test: surefire runs it only with -Dtest=Launcher (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class Launcher {
    @Test
    public void play() throws Exception {
        // Host setup, all in one place (the stand-ins' starts go here too)
        File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), Player.SAVE_NAME);
        String given = System.getProperty("save");
        if (given != null && !given.isEmpty()) {
            save.getParentFile().mkdirs();
            Files.copy(new File(given).toPath(), save.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ShadowLog.stream = System.out; // the game's log lines (e.g. the package-code response)
        // The package-code server's stand-in, answering with the ad mode given as -Dcodeserver.mode
        String mode = System.getProperty("codeserver.mode");
        HttpServer codeServer = mode == null ? null : CodeServer.start(CodeServer.PORT, mode);
        Player player = new Player();
        try {
            for (String step : System.getProperty("play", "wait 8000; shot screen").split(";")) {
                if (player.activity().isFinishing()) {
                    System.out.println("[launcher] the activity has finished; skipping: " + step.trim());
                    break;
                }
                System.out.println("[launcher] " + step.trim());
                player.step(step);
                player.waitMs(50);
            }
        } finally {
            player.finish();
            if (codeServer != null) codeServer.stop(0);
            if (save.exists()) {
                new File("target").mkdirs();
                Files.copy(save.toPath(), new File("target/save.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("[launcher] progress saved to target/save.dat");
            }
        }
    }
}
