// Stand-in for PermissionsDispatcher's annotation (2.x/3.x are not on Maven Central; 4.x needs
// androidx): marks the method a generated XPermissionsDispatcher calls once the permissions are held.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
