package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every view binding in the build inflates its layout through its own factory, so a missing id,
 * a wrong view type or a wrong root type fails here. Bindings without an inflate method are bound
 * to the layout their users inflate for them.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Bind-only bindings and the layout their users (or, for includes, their parents) give them. */
    private static final Map<String, String> BIND_ONLY = new TreeMap<>(Map.of(
            "EnterpriseBinding", "include_enterprise",
            "LinearLayoutBinding", "include_real_name",
            "ItemBannerBinding", "item_home_banner",
            "ItemBusinessIndustrialBinding", "item_business_industrial",
            "RecyclerListBinding", "item_shop_menu",
            "ItemBusinessMenuBinding", "item_business_menu",
            "ImageBannerBinding", "item_adv_banner"));

    /** Bind-only and used by nothing, so no layout names it: it is bound to its twin's layout. */
    private static final Map<String, String> NO_LAYOUT_OF_ITS_OWN = Map.of(
            "LinearRecyclerBinding", "item_shop_menu");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup parent = new FrameLayout(activity);

        List<String> classes = bindingClasses();
        assertTrue("no binding class found", classes.size() > 0);
        List<String> failures = new ArrayList<>();
        for (String name : classes) {
            Class<?> type = Class.forName("app.binding." + name);
            try {
                Object binding;
                Method factory = threeArgumentFactory(type);
                if (factory != null) {
                    binding = factory.invoke(null, inflater, parent, false);
                } else {
                    String layout = BIND_ONLY.containsKey(name) ? BIND_ONLY.get(name) : NO_LAYOUT_OF_ITS_OWN.get(name);
                    if (layout == null) {
                        failures.add(name + ": no inflate method and no layout to bind");
                        continue;
                    }
                    int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
                    View root = inflater.inflate(id, parent, false);
                    binding = type.getMethod("bind", View.class).invoke(null, root);
                }
                View root = ((ViewBinding) binding).getRoot();
                assertTrue(name + " root has a parent", root.getParent() == null);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertEquals("bindings that do not inflate:\n" + String.join("\n", failures), 0, failures.size());
    }

    private static Method threeArgumentFactory(Class<?> type) {
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == type
                    && Arrays.equals(m.getParameterTypes(),
                            new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class})) {
                return m;
            }
        }
        return null;
    }

    /** The binding classes compiled into this build (top-level classes of package app.binding). */
    private static List<String> bindingClasses() throws Exception {
        List<String> names = new ArrayList<>();
        for (URL dir : Collections.list(BindingsInflateTest.class.getClassLoader().getResources("app/binding"))) {
            for (File f : new File(dir.toURI()).listFiles()) {
                String n = f.getName();
                if (n.endsWith(".class") && !n.contains("$")) {
                    String name = n.substring(0, n.length() - ".class".length());
                    if (ViewBinding.class.isAssignableFrom(Class.forName("app.binding." + name))) {
                        names.add(name);
                    }
                }
            }
        }
        // a class directory can be on the class path twice; each binding is inflated once, as a
        // layout holding a <fragment> can be inflated only once in a host
        return new ArrayList<>(new java.util.TreeSet<>(names));
    }
}
