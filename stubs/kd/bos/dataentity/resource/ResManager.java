/*
 * Stands in for the host platform's ResManager: no resource bundles ship here, so the text comes
 * back as it is.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String projectName) {
        return text;
    }
}
