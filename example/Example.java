import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrelia.gson.immutable.ImmutableListAdapter;

import java.util.List;

/**
 * Reads the JSON array given as the first argument into an immutable list and writes it back.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Wraps Gson's own List adapter, so reading and writing follow Gson's defaults for untyped
        // JSON.
        ImmutableListAdapter adapter = new ImmutableListAdapter(new Gson().getAdapter(new TypeToken<List<?>>() {}));
        // This throws without an argument, and a JSON null argument gives a null list.
        List<?> list = adapter.fromJson(args[0]);
        System.out.println(list.getClass().getSimpleName() + " " + list);
        System.out.println(adapter.toJson(list));
    }
}
