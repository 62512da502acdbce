/*
 * Forwards each PitchRepository call unchanged to the PitchDAO bean named "pitchDao". It adds no
 * logic, caching or transactions of its own, and the DAO has to be injected through setPitchdao
 * before any method is used.
 */
package com.dravara.pitch;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("pitchRepository")
@ManagedBean("pitchRepository")
@SessionScoped
public class PitchRepositoryImpl implements PitchRepository {

	/**
	 * Null until Spring calls the setter; every method below dereferences it.
	 */
	private PitchDAO pitchdao;
	@Autowired
	@Qualifier("pitchDao")
	public void setPitchdao(PitchDAO pitchdao) {
		this.pitchdao = pitchdao;
	}

	/**
	 * The pitch passes straight through, and the DAO opens and commits the transaction.
	 */
	@Override
	public void insert(Pitch pitch) {
		this.pitchdao.insert(pitch);

	}

	@Override
	public List<Pitch> getPitchs() {
		return this.pitchdao.getPitchs();
	}

	@Override
	public Pitch getPitch(int pitchid) {
		return this.pitchdao.getPitch(pitchid);
	}

	@Override
	public void updatePitch(Pitch pitch) {
		this.pitchdao.updatePitch(pitch);

	}

	@Override
	public Timestamp generateTransactionDate() {
		return this.pitchdao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		return this.pitchdao.generateTransactionDateStability();
	}

}
