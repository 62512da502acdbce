package com.dravara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.sql.DataSource;

import org.hibernate.internal.SessionFactoryRegistry;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Test helper: the Spring context built as web.xml builds it (a scan of com.dravara), a FacesContext
 * whose session is a plain map, and the record job of a factor run through its controller bean.
 */
public final class FactorJob {

	/**
	 * Built once, shared by every test and never closed.
	 */
	private static ApplicationContext spring;

	private FactorJob() {
	}

	public static synchronized ApplicationContext spring() {
		if (spring == null) {
			spring = new AnnotationConfigApplicationContext("com.dravara");
		}
		return spring;
	}

	public static JdbcTemplate jdbc() {
		return new JdbcTemplate(spring().getBean("dataSource", DataSource.class));
	}

	/** Makes FacesContext.getCurrentInstance() answer with a session held in the returned map. */
	public static Map<String, Object> session() {
		Map<String, Object> session = new HashMap<String, Object>();
		FacesContext faces = mock(FacesContext.class);
		ExternalContext external = mock(ExternalContext.class);
		when(faces.getExternalContext()).thenReturn(external);
		when(external.getSessionMap()).thenReturn(session);
		// The current instance is held per thread, so the controller must be called on this
		// thread.
		CurrentFaces.set(faces);
		return session;
	}

	/** How many Hibernate session factories are open: each stays registered until its context closes. */
	public static int sessionFactories() throws Exception {
		// Reads a private Hibernate field by name; if that field is renamed, this throws
		// NoSuchFieldException.
		Field map = SessionFactoryRegistry.class.getDeclaredField("sessionFactoryMap");
		map.setAccessible(true);
		return ((Map<?, ?>) map.get(SessionFactoryRegistry.INSTANCE)).size();
	}

	public static Timestamp startDate() {
		return jdbc().queryForObject("SELECT MAX(transactiondate) FROM aircraftinitializer", Timestamp.class);
	}

	public static Timestamp plusSeconds(Timestamp date, int seconds) {
		// 1000L keeps the product in long arithmetic; 10 seconds adds 10000 ms.
		return new Timestamp(date.getTime() + seconds * 1000L);
	}

	/** Builds a new factor row with the given flag: x and the named values set to value, y and z one and two above. */
	public static <T> T row(Class<T> type, String flag, float value, String... valueFields) throws Exception {
		T row = type.getDeclaredConstructor().newInstance();
		set(row, "xaxis", value);
		set(row, "yaxis", value + 1);
		set(row, "zaxis", value + 2);
		// These are set after the axes, so naming xaxis here would override it.
		for (String field : valueFields) {
			set(row, field, value);
		}
		set(row, "axissystemflag", flag);
		return row;
	}

	/**
	 * Runs the factor's record job through the bean "<module>Controller" as the pages do: add, four
	 * inserts (E, S, E, S) and one with an unknown flag, the list, get and update, and checks what
	 * MariaDB then holds, and that every DAO call closed the context it built.
	 */
	public static void run(String module, Class<?> type, String... valueFields) throws Exception {
		// The controller is fetched before the baseline count, so the shared context and its
		// session factory already exist and are not counted as leaks.
		Object controller = spring().getBean(module + "Controller");
		int factories = sessionFactories();
		String name = type.getSimpleName();
		JdbcTemplate jdbc = jdbc();
		// Emptying the table first makes the row count and id order belong to this run.
		jdbc.update("DELETE FROM " + module);
		Map<String, Object> session = session();

		assertEquals(module + "add.faces", call(controller, "add" + name));
		Object added = session.get(module);
		assertEquals(0f, get(added, "xaxis"));
		for (String field : valueFields) {
			assertEquals(0f, get(added, field));
		}
		assertNull(get(added, "axissystemflag"));

		String[] flags = { "E", "S", "E", "S" };
		for (int i = 0; i < flags.length; i++) {
			// The values run from 1 to 4, so the second row, flagged S, has xaxis 2.
			assertEquals(module + "result", call(controller, "insert", row(type, flags[i], i + 1, valueFields)));
		}
		// A flag that is neither E nor S saves nothing, though the outcome is the same.
		assertEquals(module + "result", call(controller, "insert", row(type, "X", 5, valueFields)));
		// Each flag keeps its own chain: its first row 10 s after the start date, the next 10 s later.
		Timestamp start = startDate();
		List<Map<String, Object>> rows = jdbc.queryForList(
				"SELECT id, axissystemflag, transactiondate FROM " + module + " ORDER BY id");
		assertEquals(4, rows.size());
		// E gets 10 then 20, and S gets 10 then 20, each counted from the start date.
		int[] seconds = { 10, 10, 20, 20 };
		for (int i = 0; i < flags.length; i++) {
			assertEquals(flags[i], rows.get(i).get("axissystemflag"));
			assertEquals(plusSeconds(start, seconds[i]), rows.get(i).get("transactiondate"));
		}

		assertEquals(4, ((List<?>) call(controller, "get" + name + "s")).size());

		// This is the first S row, so the update below must leave its flag as S.
		int id = (Integer) rows.get(1).get("id");
		assertTrue(((String) call(controller, "get" + name, id)).startsWith(module + "modify"));
		Object stored = session.get(module);
		assertEquals(id, get(stored, "id"));
		assertEquals(2f, get(stored, "xaxis"));

		set(stored, "xaxis", 9.5f);
		for (String field : valueFields) {
			set(stored, field, 7.5f);
		}
		// Taken before the update; the check allows 1000 ms below it for a column that drops
		// fractional seconds.
		long before = System.currentTimeMillis();
		assertEquals(module + "updateresult.faces", call(controller, "update" + name, stored));
		Map<String, Object> updated = jdbc.queryForMap("SELECT * FROM " + module + " WHERE id = ?", id);
		// A zero delta works because 9.5 and 7.5 are exact in float.
		assertEquals(9.5f, ((Number) updated.get("xaxis")).floatValue(), 0f);
		for (String field : valueFields) {
			assertEquals(7.5f, ((Number) updated.get(field)).floatValue(), 0f);
		}
		assertEquals("S", updated.get("axissystemflag"));
		long written = ((Timestamp) updated.get("transactiondate")).getTime();
		assertTrue(written >= before - 1000 && written <= System.currentTimeMillis());
		assertEquals(factories, sessionFactories());
	}

	public static Object call(Object target, String method, Object... args) throws Exception {
		for (Method m : target.getClass().getMethods()) {
			// Picks the first public method with that name and argument count; the order in which
			// getMethods lists overloads is unspecified.
			if (m.getName().equals(method) && m.getParameterCount() == args.length) {
				return m.invoke(target, args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	private static Object get(Object bean, String field) throws Exception {
		return call(bean, "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1));
	}

	private static void set(Object bean, String field, Object value) throws Exception {
		call(bean, "set" + Character.toUpperCase(field.charAt(0)) + field.substring(1), value);
	}

	/** FacesContext keeps its current instance behind a protected setter. */
	private abstract static class CurrentFaces extends FacesContext {
		static void set(FacesContext faces) {
			setCurrentInstance(faces);
		}
	}
}
