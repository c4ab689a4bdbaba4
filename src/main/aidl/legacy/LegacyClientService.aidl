// The service the legacy client exports (com.pelmerio.androliv.ActionsController): setup's
// migration step asks it to give up its protections before the legacy client is removed.
package legacy;

interface LegacyClientService {
    boolean isUninstallProtectionRemoved();
    boolean isDevAdmPermissionRemoved();
    boolean hasDevAdminPermission();
}
