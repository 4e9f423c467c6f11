package url;

import com.pelmevex.app130937.base.retrofit.HostManager;

/** The site's audit pages (a user's manage page: "audit-view/userManager/" and the user's id). */
public class AuditUrls {
    /** The base of the audit pages: the app's host when they are first asked for. */
    public static final String BASE_URL = HostManager.HOST;
}
