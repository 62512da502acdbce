/*
 * Runs the shared record job on the pitch controller, with pitchval and elevatorval following x.
 */
package com.dravara.pitch;

import com.dravara.FactorJob;

import org.junit.Test;

public class PitchControllerTest {

	@Test
	public void recordsAddsListsAndUpdatesPitch() throws Exception {
		FactorJob.run("pitch", Pitch.class, "pitchval", "elevatorval");
	}
}
