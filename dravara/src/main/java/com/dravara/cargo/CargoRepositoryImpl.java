/*
 * Forwards every CargoRepository call unchanged to the CargoDao bean named cargoDao, which is
 * CargoJdbcDAOImpl. No method adds checks, caching or transactions of its own.
 */
package com.dravara.cargo;

import java.sql.Timestamp;
import java.util.List;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("cargoRepository")
@SessionScoped
public class CargoRepositoryImpl implements CargoRepository{

	private CargoDao cargorepositorydao;
	
	/**
	 * Spring injects the delegate here; until this setter runs, every method would throw
	 * NullPointerException on the null field.
	 */
	@Autowired
	@Qualifier(value="cargoDao")
	public void setCargorepositorydao(CargoDao cargorepositorydao) {
		this.cargorepositorydao = cargorepositorydao;
	}

	@Override
	public void insert(Cargo cargo) {
		
		cargorepositorydao.insert(cargo);
	}
	
	@Override
	public List<Cargo> getCargos() {
		return cargorepositorydao.getCargos();
	}

	@Override
	public Cargo getCargo(int cargoid) {
		
		return cargorepositorydao.getCargo(cargoid);
	}
	@Override
    public void updateCargo(Cargo cargo)
    {
		
		cargorepositorydao.updateCargo(cargo);
    	
    }
	/**
	 * Returns null when no flag "E" record exists, just as the DAO does.
	 */
	@Override
	public Timestamp generateTransactionDate() {
		return cargorepositorydao.generateTransactionDate();
	}

	@Override
	public Timestamp generateTransactionDateStability() {
		return cargorepositorydao.generateTransactionDateStability();
	}
}
