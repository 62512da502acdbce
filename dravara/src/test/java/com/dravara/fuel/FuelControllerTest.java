/*
 * Runs the shared record job on the fuel controller, with fuelval following x.
 */
package com.dravara.fuel;

import com.dravara.FactorJob;

import org.junit.Test;

public class FuelControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesFuel() throws Exception {
		FactorJob.run("fuel", Fuel.class, "fuelval");
	}
}
