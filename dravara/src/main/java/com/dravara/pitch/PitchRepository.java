/*
 * Contract for Pitch storage that the controller depends on, mirroring PitchDAO method for method.
 */
package com.dravara.pitch;

import java.sql.Timestamp;
import java.util.List;

public interface PitchRepository {
	public void insert(Pitch pitch);
	public List<Pitch> getPitchs();
	public Pitch getPitch(int pitchid);
	public void updatePitch(Pitch pitch);
	public Timestamp generateTransactionDate();
	public Timestamp generateTransactionDateStability();

}
