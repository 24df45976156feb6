/*
 * Checks under Robolectric that each static int field in a fixed set of resource-holder classes
 * resolves to a resource whose entry name equals the field's name. Reflection walks the declared
 * fields, each value is looked up through the application's Resources, and a running count is
 * kept. Adding or removing a field without updating the expected total therefore also fails the
 * test.
 */
package cards.collectemall;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;

/** The numeric resource ids written in the code name the resources they are named after. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void idsInTheCodeKeepTheirResources() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Class<?>[] holders = {app.resources.StringResources.class, app.resources.ids.StringIds.class,
                app.resources.AppDrawables.class, app.resources.XmlResources.class, app.dialog.StringResources.class,
                app.protection.DrawableIds.class, app.protection.BoolIds.class};
        int checked = 0;
        for (Class<?> holder : holders) {
            for (Field field : holder.getDeclaredFields()) {
                if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                    // The holder's simple name is the failure message, so a mismatch shows which
                    // class holds the stale id. getInt(null) works because only static fields
                    // reach this line.
                    assertEquals(holder.getSimpleName(), field.getName(), resources.getResourceEntryName(field.getInt(null)));
                    checked++;
                }
            }
        }
        assertEquals(792, checked);
    }
}
