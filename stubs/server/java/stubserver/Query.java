package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Filters, sorts and pages lists by the PageCondition fields the app sends. */
final class Query {
    private Query() {
    }

    static int num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        if (v instanceof String) {
            try {
                return (int) Double.parseDouble(((String) v).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static double dbl(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A condition value that asks for nothing: null, "", 0 or below (e.g. AreaID -1 = all). */
    static boolean unset(Object v) {
        if (v == null) {
            return true;
        }
        if (v instanceof Number || v instanceof Boolean) {
            return num(v) <= 0;
        }
        String s = v.toString().trim();
        if (s.isEmpty()) {
            return true;
        }
        try {
            return Double.parseDouble(s) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Whether the item passes every set condition: SearchKey looks in the given fields; StartX/EndX
     * bound field X (or the first field ending with X); a key the item holds as a list (key + "s") must be in it; a text field must
     * contain the value; any other field the item has must be equal. Keys the item doesn't have
     * are not conditions on it.
     */
    static boolean matches(JSONObject item, JSONObject cond, String... searchFields) {
        for (Map.Entry<String, Object> e : cond.entrySet()) {
            String key = e.getKey();
            Object want = e.getValue();
            if (unset(want)) {
                continue;
            }
            if (key.equals("SearchKey")) {
                String text = want.toString().trim().toLowerCase();
                boolean found = false;
                for (String f : searchFields) {
                    String v = item.getString(f);
                    if (v != null && v.toLowerCase().contains(text)) {
                        found = true;
                    }
                }
                if (!found) {
                    return false;
                }
            } else if (key.startsWith("Start") && field(item, key.substring(5)) != null) {
                if (dbl(item.get(field(item, key.substring(5)))) < dbl(want)) {
                    return false;
                }
            } else if (key.startsWith("End") && field(item, key.substring(3)) != null) {
                if (dbl(item.get(field(item, key.substring(3)))) > dbl(want)) {
                    return false;
                }
            } else if (item.get(key + "s") instanceof JSONArray) {
                boolean found = false;
                for (Object o : item.getJSONArray(key + "s")) {
                    found |= num(o) == num(want);
                }
                if (!found) {
                    return false;
                }
            } else if (item.containsKey(key)) {
                Object have = item.get(key);
                if (have instanceof String && !(want instanceof Number)) {
                    if (!((String) have).toLowerCase().contains(want.toString().trim().toLowerCase())) {
                        return false;
                    }
                } else if (num(have) != num(want)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The field a range bounds: the name itself, or the first field ending with it (Area -> FactoryArea). */
    private static String field(JSONObject item, String name) {
        if (item.containsKey(name)) {
            return name;
        }
        for (String k : item.keySet()) {
            if (k.endsWith(name)) {
                return k;
            }
        }
        return null;
    }

    static List<JSONObject> filter(List<?> items, JSONObject cond, String... searchFields) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : items) {
            if (matches((JSONObject) o, cond, searchFields)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** SortType 1 by sales (or distance), 2 by price; IsOrderByDescending 1 turns it around. */
    static void sort(List<JSONObject> items, JSONObject cond) {
        int sortType = cond.getIntValue("SortType");
        if (sortType <= 0) {
            return;
        }
        String field = sortType == 2 ? "SalePrice" : "SaleCount";
        if (!items.isEmpty() && !items.get(0).containsKey(field)) {
            field = "Distance";
        }
        final String f = field;
        Comparator<JSONObject> c = Comparator.comparingDouble(o -> dbl(o.get(f)));
        if (cond.getIntValue("IsOrderByDescending") == 1) {
            c = c.reversed();
        }
        items.sort(c);
    }

    /** One page in the app's shape: PageCount, AllCount, PageList. Page counts from 1. */
    static JSONObject page(List<?> items, JSONObject body) {
        int page = Math.max(1, body.getIntValue("Page"));
        int size = body.getIntValue("PageSize");
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        JSONObject out = new JSONObject(true);
        out.put("PageCount", (items.size() + size - 1) / size);
        out.put("AllCount", items.size());
        out.put("PageList", new ArrayList<>(items.subList(from, to)));
        return out;
    }
}
