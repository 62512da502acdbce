/*
 * Forwards each PressureRepository call unchanged to the injected PressureDAO, adding no logic,
 * caching or transaction handling; results and nulls pass through as the DAO returns them.
 */
package com.dravara.pressure;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * The name pressureRepository matches the Qualifier on PressureController's setter, which is how
 * the controller receives this class.
 */
@Repository("pressureRepository") // This will make this class eligible for spring component scan and ready for dependency injection

@ManagedBean("pressureRepository")
@SessionScoped

public class PressureRepositoryImpl implements PressureRepository {

	private PressureDAO pressuredao; 

	/**
	 * Setter injection chooses the bean named pressureDao; every method dereferences pressuredao,
	 * so a call made before injection throws NullPointerException.
	 */
	@Autowired
	@Qualifier("pressureDao")
	public void setPressuredao(PressureDAO pressuredao) {
		this.pressuredao = pressuredao;
	}

	@Override
	public void insert(Pressure pressure) {
		
		this.pressuredao.insert(pressure);
	}

	@Override
	public List<Pressure> getPressures() {

		return this.pressuredao.getPressures();
	}

	@Override
	public Pressure getPressure(int pressureid) {
		
		return this.pressuredao.getPressure(pressureid);
	}

	@Override
	public void updatePressure(Pressure pressure) {
		
		this.pressuredao.updatePressure(pressure);
	}
	
	@Override
	public Timestamp generateTransactionDate() {
		
		return this.pressuredao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		
		return this.pressuredao.generateTransactionDateStability();
	}
}
