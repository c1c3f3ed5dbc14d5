/* Stand-in for EasyPermissions (pub.devrel:easypermissions 0.4), which no registry serves: checks and requests runtime permissions through the platform and reports the result to the callbacks. */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
