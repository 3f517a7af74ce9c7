/* The start command (see README): starts the app from its launcher on the host stand-in and
   follows a script of a user's and the device's actions, one a line:
     click <view id name or shown text>[#n]   (a name of digits is a text; a list row performs its item
                                               click; a disabled view prints [disabled] and takes no tap)
     type <view id name> <text>     swipe <view id name> left|right     drag <view id name> down|up
     gesture <view id name> <dots>  (one stroke through the pad's dots 1-9, e.g. 1 2 3 6)
     pick <n> <value>               (turns wheel n of the showing picker to the shown value)
     marker <map view id name> <n>  (taps the nth marker on that map)
     span <view id name> <n>        (taps the nth link inside that text)
     link <url>                     (taps a link in the shown web page)
     back   wait <ms>   shot <file.png>   dump   seen <view id name>
     photo <file>                   (the camera or gallery app that the app opened answers with this picture)
     finger ok|fail                 (the enrolled finger, or another one, on the fingerprint sensor)
     relaunch                       (the user closes the app and taps its icon again: a new process)
     home   resume                  (the app goes to the background and comes back)
     notification                   (taps the newest notification)   notifications on|off
     locate <lat> <lng>   push <payload file>
     sms <view id name> <mobile>    (types the last SMS code the server stand-in sent to mobile)
     idcard <view id name> <mobile> (types the last four of the ID number the server stand-in holds)
     upgrade <flag>                 (what the server stand-in answers to the upgrade check)
     elsewhere <mobile> <password>  (another phone logs in to that account)
     days <n>                       (n days pass on the server stand-in's clock)
     # comment
   Other apps the app opens print "[other app] <action> <data> <extras>"; an exception that reaches
   the app's crash handler prints "[crash] ...".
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
                case "drag":
                    phone.drag(w[1], w[2]);
                    break;
                case "gesture":
                    phone.gesture(w[1], w[2]);
                    break;
                case "pick":
                    phone.pick(Integer.parseInt(w[1]), w[2]);
                    break;
                case "marker":
                    phone.marker(w[1], Integer.parseInt(w[2]));
                    break;
                case "span":
                    phone.span(w[1], Integer.parseInt(w[2]));
                    break;
                case "link":
                    phone.link(w[1]);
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
                case "seen":
                    System.out.println(phone.seen(w[1]));
                    break;
                case "photo":
                    phone.photo(w[1]);
                    break;
                case "finger":
                    phone.finger("ok".equals(w[1]));
                    break;
                case "relaunch":
                    phone.relaunch();
                    break;
                case "home":
                    phone.home();
                    break;
                case "resume":
                    phone.resume();
                    break;
                case "notification":
                    phone.notification();
                    break;
                case "notifications":
                    phone.notifications("on".equals(w[1]));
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
                case "idcard":
                    phone.type(w[1], TspServer.idCardLastFour(w[2]));
                    break;
                case "upgrade":
                    TspServer.setUpgradeFlag(w[1]);
                    break;
                case "elsewhere":
                    TspServer.loginElsewhere(w[1], w[2]);
                    break;
                case "days":
                    TspServer.passDays(Integer.parseInt(w[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown action: " + line);
            }
        }
    }
}
