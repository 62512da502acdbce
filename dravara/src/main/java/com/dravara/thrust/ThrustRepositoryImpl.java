/*
 * Implements the repository by passing every call unchanged to the ThrustDAO bean qualified
 * "thrustDao", with no logic, caching or transactions of its own. The DAO's results and exceptions
 * reach the controller as they are.
 */
package com.dravara.thrust;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository("thrustRepository")
@ManagedBean("thrustRepository")
@SessionScoped
public class ThrustRepositoryImpl implements ThrustRepository {
	/**
	 * Set by Spring through the setter; until then it is null and any method call throws
	 * NullPointerException.
	 */
	private ThrustDAO thrustdao;

	@Autowired
	@Qualifier("thrustDao")
	public void setThrustdao(ThrustDAO thrustdao) {
		this.thrustdao = thrustdao;
	}

	@Override
	public void insert(Thrust thrust) {
		thrustdao.insert(thrust);

	}

	@Override
	public List<Thrust> getThrusts() {
		return thrustdao.getThrusts();
	}

	@Override
	public Thrust getThrust(int thrustid) {
		return thrustdao.getThrust(thrustid);

	}

	@Override
	public void updateThrust(Thrust thrust) {
		thrustdao.updateThrust(thrust);

	}

	@Override
	public Timestamp generateTransactionDate() {
		return thrustdao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		return thrustdao.generateTransactionDateStability();
	}
}
