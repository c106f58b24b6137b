// Stand-in for the coroutine runtime's DebugMetadata: names the source of a lambda.
package continuations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
    String c();

    String f();

    int[] l();

    String m();
}
