/*
 * Runs aapt through a shell to package and dump the app's resources, then asserts that each
 * constant in each class nested in R appears in that dump with its hex id, the application id, its
 * type and its name.
 */
package com.obrazo.gp.resources;

import static org.junit.Assert.assertTrue;

import com.obrazo.gp.BuildConfig;
import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdNamesItsResourceInTheManifestsPackage() throws Exception {
        Process aapt = new ProcessBuilder("sh", "-c", "aapt package -f -M src/main/AndroidManifest.xml"
                + " -S src/main/res -F target/gp.ap_ && aapt dump resources target/gp.ap_").start();
        // The \A delimiter matches only at the start of input, so next() returns all of aapt's
        // output as one string.
        String dump = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field id : type.getDeclaredFields()) {
                // The trailing colon stops a field such as icon from matching a longer entry such
                // as icon_big.
                String entry = String.format("0x%08x %s:%s/%s:", id.getInt(null),
                        BuildConfig.APPLICATION_ID, type.getSimpleName(), id.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }
}
