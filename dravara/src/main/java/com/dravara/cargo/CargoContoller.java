/*
 * Session-scoped JSF controller that moves Cargo objects between pages, the session map and
 * CargoRepository. addCargo and getCargo place a Cargo under the session key "cargo" for the add
 * and modify pages. insert stamps a new record with a transaction date derived from earlier
 * records and then saves it. updateCargo saves edits and then leaves a blank Cargo in the session.
 * Each action returns the outcome string that page navigation uses.
 */
package com.dravara.cargo;

import com.dravara.aircraftinitialzer.AircraftInitializerRepository;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@ManagedBean("cargoController")
@SessionScoped
public class CargoContoller {
	
	private AircraftInitializerRepository aircraftrepository;
	private CargoRepository cargorepository;
	
	@Autowired(required = true)
	@Qualifier(value="aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	@Autowired(required = true)
	@Qualifier(value="cargoRepository")
	public void setCargorepository(CargoRepository cargorepository) {
		this.cargorepository = cargorepository;
	}
	
	
	//reset local Cargo object
	public String addCargo()
	 {
		// Stores a Cargo with zero weight, zero coordinates and no flag under "cargo" so the add
		// form starts empty, then navigates to cargoadd.faces.
		Cargo cargo = new Cargo();
		Map<String, Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	
		cargo.setWeight(0.0f);
		cargo.setXaxis(0.0f);
		cargo.setYaxis(0.0f);
		cargo.setZaxis(0.0f);
		cargo.setAxissystemflag(null);

		sessionMapObjectnew.put("cargo",cargo);
		return "cargoadd.faces";	
	 }
	public String insert(Cargo cargo)
	{
		// All three dates are read whatever the flag is: the aircraft initializer start date, and
		// the latest stored transaction date among flag "E" records and among flag "S" records.
		Timestamp timestamp = null;
		Timestamp timestampstabilitytabel = null;
		Timestamp timestampnull = null;
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = cargorepository.generateTransactionDate();		
		timestampstabilitytabel = cargorepository.generateTransactionDateStability();
		
		// A flag of "E" dates the record 10 seconds after the newest "E" record (for example
		// 12:00:00 becomes 12:00:10), or 10 seconds after the start date when no "E" record
		// exists. The flag must not be null here, because equals is called on it.
		if(cargo.getAxissystemflag().equals("E")){
			
			if (timestamp != null){ 
			  Calendar cal = Calendar.getInstance();
			  cal.setTimeInMillis(timestamp.getTime());
			  cal.add(Calendar.SECOND, 10);
			  timestamp = new  Timestamp(cal.getTime().getTime());
			  System.out.println("Transactiondate "+ timestamp);
			  cargo.setTransactiondate(timestamp);
			  cargorepository.insert(cargo);
			}
		  else{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new  Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+ timestampnull);
				cargo.setTransactiondate(timestampnull);
				cargorepository.insert(cargo);
				}
		 }
       // Flag "S" follows the same rule against "S" records. Any flag other than "E" or "S"
       // inserts nothing, yet the outcome is still cargoresult.
       if(cargo.getAxissystemflag().equals("S")){
			
    	   if(timestampstabilitytabel != null){
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampstabilitytabel.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampstabilitytabel = new  Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+ timestampstabilitytabel);
				cargo.setTransactiondate(timestampstabilitytabel);
				cargorepository.insert(cargo);
				}
		  else{
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new  Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+ timestampnull);
				cargo.setTransactiondate(timestampnull);
				cargorepository.insert(cargo);
				}
			
        }
		return "cargoresult";
	}
	
	public String updateCargo(Cargo cargo)
	{
		// Updates take the current time rather than the plus-10-seconds rule that insert uses.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis()); 
		cargo.setTransactiondate(timestamp);
		
		cargorepository.updateCargo(cargo);
		Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap(); 
		// Fields are cleared only after the update has run, so the database keeps the submitted
		// values while the session object under "cargo" is blanked for the next form.
		cargo.setWeight(0.0f);
        cargo.setAxissystemflag(null);
        cargo.setXaxis(0.0f);
        cargo.setYaxis(0.0f);
        cargo.setZaxis(0.0f);
        sessionMapObject.put("cargo",cargo);
		return "cargoupdateresult.faces";
	}
	
	public String getCargo(int cargoid)
	{
		System.out.println("Angle Of Attack Id "+cargoid);
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		//Getting the record based on Id
		Cargo cargo = cargorepository.getCargo(cargoid);
		
		cargo.setId(cargo.getId());
		cargo.setXaxis(cargo.getXaxis());
		cargo.setYaxis(cargo.getYaxis());
		cargo.setZaxis(cargo.getZaxis());
		cargo.setAxissystemflag(cargo.getAxissystemflag());
		cargo.setTransactiondate(cargo.getTransactiondate());
		cargo.setWeight(cargo.getWeight());
		// The loaded record, with the values it was read with, becomes the session "cargo" object
		// that the cargomodify page edits.
		sessionMapObj.put("cargo",cargo);
		return "cargomodify"; 
	}
	
	public List<Cargo> getCargos()
	{
		 return cargorepository.getCargos();
	}
	
}
