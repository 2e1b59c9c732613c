package stubs.libnorsarix;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric hook (a ShadowProvider, registered in META-INF/services) that empties the stand-ins'
 * state between tests: it runs the static {@link Resetter} methods of the shadows listed in
 * robolectric.properties, as Robolectric does for the shadows its annotation processor registers.
 */
public class Resetters implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        Properties config = new Properties();
        try (InputStream in = Resetters.class.getClassLoader().getResourceAsStream("robolectric.properties")) {
            if (in == null) return;
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : config.getProperty("shadows", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            try {
                for (Method m : Class.forName(name.trim(), true, Resetters.class.getClassLoader()).getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Resetter.class) && Modifier.isStatic(m.getModifiers())) m.invoke(null);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("resetting " + name, e);
            }
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
