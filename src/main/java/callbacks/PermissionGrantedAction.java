package callbacks;

import kotlin.jvm.functions.Function0;

/**
 * What to do once every permission asked through PermissionCheckListener has been granted.
 */
public interface PermissionGrantedAction extends Function0 {
}
