/*
 * Runs the shared record job on the pressure controller, with pressureval and angleofattack both
 * following x.
 */
package com.dravara.pressure;

import com.dravara.FactorJob;

import org.junit.Test;

public class PressureControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesPressure() throws Exception {
		FactorJob.run("pressure", Pressure.class, "pressureval", "angleofattack");
	}
}
