/*
 * Drives the end-of-day controller against the tables the Spring context's data source points at,
 * after emptying every factor table, the seven axis tables, the position analytics and the
 * schedule before each test. One test checks the ten schedule dates. Another inserts an E row with
 * x 3 and an S row with x 6 for each of the fifteen factors through their own controllers. It then
 * runs the end of day for the first date of those rows and checks the analytics written and the
 * axis tables left empty. The last test checks that a date in another layout is turned away.
 */
package com.dravara.eod;

import static org.junit.Assert.assertEquals;

import com.dravara.FactorJob;
import com.dravara.angleofattack.AngleOfAttack;
import com.dravara.cargo.Cargo;
import com.dravara.centreofgravity.CentreOfGravity;
import com.dravara.drag.Drag;
import com.dravara.engine.Engine;
import com.dravara.fuel.Fuel;
import com.dravara.lift.Lift;
import com.dravara.pitch.Pitch;
import com.dravara.pressure.Pressure;
import com.dravara.propeller.Propeller;
import com.dravara.regression.Regression;
import com.dravara.roll.Roll;
import com.dravara.stall.Stall;
import com.dravara.thrust.Thrust;
import com.dravara.yaw.Yaw;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class EodControllerTest {

	/**
	 * Each class's lower-cased simple name is both its table name and the prefix of its controller
	 * bean.
	 */
	private static final Class<?>[] FACTORS = { AngleOfAttack.class, Cargo.class, CentreOfGravity.class, Drag.class,
			Engine.class, Fuel.class, Lift.class, Pitch.class, Pressure.class, Propeller.class, Regression.class,
			Roll.class, Stall.class, Thrust.class, Yaw.class };

	/**
	 * Emptied before each test, and expected empty again after a successful run.
	 */
	private static final String[] AXIS_TABLES = { "earthaxissystem", "bodyaxissystem", "stabilityaxissystem",
			"earthtobodytransform", "earthtobodytransformtmp", "stabilitytobodytransform",
			"stabilitytobodytransformtmp" };

	private final JdbcTemplate jdbc = FactorJob.jdbc();

	private EodController controller;

	/**
	 * Gives each test empty tables and a fresh FacesContext whose session is a plain map.
	 */
	@Before
	public void emptyTables() {
		for (Class<?> factor : FACTORS) {
			jdbc.update("DELETE FROM " + factor.getSimpleName().toLowerCase());
		}
		for (String table : AXIS_TABLES) {
			jdbc.update("DELETE FROM " + table);
		}
		jdbc.update("DELETE FROM aircraftpositionanalytics");
		jdbc.update("DELETE FROM eodschedule");
		FactorJob.session();
		controller = FactorJob.spring().getBean(EodController.class);
	}

	@Test
	public void scheduleWritesTenDatesTenSecondsApartFromTheStart() {
		assertEquals("eodgenresult.faces", controller.generateEODSchedule());
		List<Timestamp> dates = jdbc.queryForList("SELECT eoddate FROM eodschedule ORDER BY eoddate", Timestamp.class);
		assertEquals(10, dates.size());
		Timestamp start = FactorJob.startDate();
		for (int i = 0; i < 10; i++) {
			assertEquals(FactorJob.plusSeconds(start, 10 * (i + 1)), dates.get(i));
		}
	}

	@Test
	public void runWritesPositionAnalyticsAndEmptiesTheAxisTables() throws Exception {
		// Baseline taken before the inserts, which also go through the DAOs.
		int factories = FactorJob.sessionFactories();
		for (Class<?> factor : FACTORS) {
			Object factorController = FactorJob.spring().getBean(factor.getSimpleName().toLowerCase() + "Controller");
			// Rows get y and z one and two above x, so for x 3 the mean of 3, 4 and 5 is 4 (x +
			// 1), and the gradient is 0.04.
			FactorJob.call(factorController, "insert", FactorJob.row(factor, "E", 3));
			FactorJob.call(factorController, "insert", FactorJob.row(factor, "S", 6));
		}
		// Each flag's chain starts 10 s after the start date, so this is the date both the E and
		// the S rows were stamped with.
		Timestamp day = FactorJob.plusSeconds(FactorJob.startDate(), 10);

		// The DAOs' own connections run as a database that enforces full GROUP BY.
		System.setProperty("jdbc.url", FactorJob.spring().getEnvironment().getProperty("jdbc.url")
				+ "?sessionVariables=sql_mode=ONLY_FULL_GROUP_BY");
		// Cleared in finally so the ONLY_FULL_GROUP_BY URL does not outlive this call, even if eod
		// throws.
		try {
			// eod takes the day as text in yyyy-MM-dd HH:mm:ss.
			assertEquals("eodresult.faces", controller.eod(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day)));
		} finally {
			System.clearProperty("jdbc.url");
		}

		// Each update writes its process code on the rows of its side: an earth-to-body transform
		// (flag E) or a stability-to-body one (flag S), one for each body axis system of the day, the
		// earth one (x 3) and the stability one (x 6). The coefficient is the mean of the x, y and z
		// means, here x + 1, and the gradient a hundredth of it.
		List<String> written = jdbc.queryForList("SELECT CONCAT(IF(earthtobodytransformid > 0, 'E ', 'S '), "
				+ "lastprocessupdatedtranscode, ' ', finalxval) FROM aircraftpositionanalytics "
				+ "WHERE lastprocessupdatedtransdatetime = ? AND finalxratioval = finalxval "
				+ "AND finalstabilitycoefficient = finalxval + 1 "
				+ "AND ROUND(aircraftstabilitygradient, 4) = ROUND((finalxval + 1) / 100, 4)",
				String.class, day);
		// Thirteen E codes and twelve S codes, each twice, for x 3 and x 6, already in sorted
		// order; factors absent from a side, such as LIFT and STALL for E or PITCH, ROLL and YAW
		// for S, must write no row there.
		List<String> expected = new ArrayList<String>();
		for (String code : Arrays.asList("E ANGLEOFATTACK", "E CARGO", "E CENTREOFGRAVITY", "E DRAG", "E ENGINE",
				"E FUEL", "E PITCH", "E PRESSURE", "E PROPELLER", "E REGRESSION", "E ROLL", "E THRUST", "E YAW",
				"S ANGLEOFATTACK", "S CARGO", "S CENTREOFGRAVITY", "S DRAG", "S ENGINE", "S FUEL", "S LIFT",
				"S PRESSURE", "S PROPELLER", "S REGRESSION", "S STALL", "S THRUST")) {
			expected.add(code + " 3");
			expected.add(code + " 6");
		}
		// Rows arrive in query order, so they are sorted to match the expected list.
		Collections.sort(written);
		assertEquals(expected, written);
		// An equal total means no row failed the date, ratio, coefficient or gradient checks in
		// the filtered query.
		assertEquals(written.size(),
				(int) jdbc.queryForObject("SELECT COUNT(*) FROM aircraftpositionanalytics", Integer.class));
		for (String table : AXIS_TABLES) {
			assertEquals(table, 0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class));
		}
		// Every DAO call closed the context it built.
		assertEquals(factories, FactorJob.sessionFactories());
	}

	@Test
	public void dateThatDoesNotParseShowsTheEndOfDayPageAgainAndWritesNoAnalytics() {
		// A day/month/year string does not fit the layout eod parses, so it shows its own page
		// again and writes nothing.
		assertEquals("eod.faces", controller.eod("31/01/2020"));
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM aircraftpositionanalytics", Integer.class));
	}
}
