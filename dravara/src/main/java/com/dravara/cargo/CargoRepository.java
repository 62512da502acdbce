/*
 * Service-layer contract for Cargo records that mirrors CargoDao method for method; CargoContoller
 * calls it and CargoRepositoryImpl forwards each call.
 */
package com.dravara.cargo;

import java.sql.Timestamp;
import java.util.List;

public interface CargoRepository {
	
	 public void insert(Cargo cargo);
	 
	 public List<Cargo> getCargos();
	 
	 public Cargo getCargo(int cargoid);
	 
	 public void updateCargo(Cargo cargo);

	 public Timestamp generateTransactionDate();
	 
	 public Timestamp generateTransactionDateStability();
}
