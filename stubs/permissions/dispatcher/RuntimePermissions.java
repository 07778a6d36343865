// Stand-in for PermissionsDispatcher's annotation (2.x/3.x are not on Maven Central; 4.x needs
// androidx): marks a class that has a generated XPermissionsDispatcher.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
