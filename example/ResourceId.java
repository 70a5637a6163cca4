/*
 * Prints, as eight zero-padded hex digits, an int constant read by reflection from a nested class
 * of com.umeng.soexample.R; field resolves each name and exits with status 1 on an unknown class
 * or field.
 */
import java.lang.reflect.Field;

/** Prints the id that R holds for TYPE NAME, or for styleable ARRAY ATTR the attr id at ARRAY[ARRAY_ATTR]. */
public class ResourceId {
	public static void main(String[] args) throws Exception {
		boolean styleable = args.length > 0 && args[0].equals("styleable");
		if (args.length != (styleable ? 3 : 2)) {
			exit("usage: ResourceId TYPE NAME | styleable ARRAY ATTR");
		}
		int id;
		if (styleable) {
			// The ARRAY_ATTR constant is a position into the ARRAY int[], and the element there is
			// the printed id.
			int index = field("styleable", args[1] + "_" + args[2]).getInt(null);
			id = ((int[]) field("styleable", args[1]).get(null))[index];
		} else {
			id = field(args[0], args[1]).getInt(null);
		}
		System.out.printf("0x%08x%n", id);
	}

	static Field field(String type, String name) {
		try {
			return Class.forName("com.umeng.soexample.R$" + type).getField(name);
		} catch (ClassNotFoundException e) {
			exit("unknown type: " + type);
		} catch (NoSuchFieldException e) {
			exit("unknown name: " + type + " " + name);
		}
		// Not reached, since exit ends the JVM, but the compiler still needs a return.
		return null;
	}

	static void exit(String message) {
		System.err.println(message);
		System.exit(1);
	}
}
