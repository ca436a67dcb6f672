package kd.bos.dataentity.resource;

/**
 * Stand-in for the host platform's language resources: no translations are loaded here, so the
 * text given is the text in the current language.
 */
public class ResManager {

    public static String loadKDString(String text, String resourceId, String projectName) {
        return text;
    }
}
