/* The start command (see README): starts the app from its launcher on the host stand-in and
   follows a script of a user's and the device's actions, one a line:
     click <view id name or shown text>[#n]   type <view id name> <text>   swipe <view id name> left|right
     back   wait <ms>
     shot <file.png>   dump   locate <lat> <lng>   push <payload file>
     sms <view id name> <mobile> (types the last SMS code the server stand-in sent to mobile)   # comment
   Run: mvn -q test -Dtest=AppLauncher -Dlaunch=<script> */
package com.fendatix.tspmobile.host;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppLauncher {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("launch");
        AppHost phone = new AppHost(RuntimeEnvironment.getApplication());
        System.out.println("> launch");
        phone.launch();
        System.out.println(phone.dump());
        if (script == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            switch (w[0]) {
                case "click":
                    phone.click(line.substring(6).trim());
                    break;
                case "type":
                    phone.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "swipe":
                    phone.swipe(w[1], w[2]);
                    break;
                case "back":
                    phone.back();
                    break;
                case "wait":
                    phone.waitMs(Long.parseLong(w[1]));
                    break;
                case "shot":
                    phone.shot(w[1]);
                    break;
                case "dump":
                    System.out.println(phone.dump());
                    break;
                case "locate":
                    String[] at = line.substring(7).trim().split("\\s+");
                    phone.locate(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
                    break;
                case "push":
                    phone.push(Files.readAllBytes(Paths.get(w[1])));
                    break;
                case "sms":
                    phone.type(w[1], TspServer.lastSmsCode(w[2]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown action: " + line);
            }
        }
    }
}
