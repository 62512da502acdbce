/*
 * Data access contract for Cargo records: insert, list, fetch by id, update, and latest
 * transaction dates for flags "E" and "S".
 */
package com.dravara.cargo;

import java.sql.Timestamp;
import java.util.List;

public interface CargoDao {
	
	 public void insert(Cargo cargo);
	
	 public List<Cargo> getCargos();
	 
	 public Cargo getCargo(int cargoid);
	
	 public void updateCargo(Cargo cargo);

     public Timestamp generateTransactionDate();
     
     public Timestamp generateTransactionDateStability();
}
