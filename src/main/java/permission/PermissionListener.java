package permission;

import java.util.List;

/** Outcome of a {@link PermissionRequest2}: what was granted and what was refused. */
public interface PermissionListener {
    /** all is true when every permission asked for is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the system will not ask again for at least one of them. */
    void onDenied(List<String> permissions, boolean never);
}
