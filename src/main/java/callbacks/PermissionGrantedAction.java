package callbacks;

import functions.RetryCallback;

/**
 * What to do once every permission asked through PermissionCheckListener has been granted.
 */
public interface PermissionGrantedAction extends RetryCallback {
}
