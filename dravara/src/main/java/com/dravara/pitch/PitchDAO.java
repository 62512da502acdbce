/*
 * Contract for storing, loading and updating Pitch records and for reading the latest transaction
 * time of each axis system.
 */
package com.dravara.pitch;

import java.sql.Timestamp;
import java.util.List;

public interface PitchDAO {
	public void insert(Pitch pitch);
	public List<Pitch> getPitchs();
	public Pitch getPitch(int pitchid);
	public void updatePitch(Pitch pitch);
	public Timestamp generateTransactionDate();
	public Timestamp generateTransactionDateStability();

}
