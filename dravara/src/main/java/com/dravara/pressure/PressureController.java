package com.dravara.pressure;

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

/**
 * PressureController Class
 */

@Service // This will make this class eligible for spring component scan and ready for dependency injection
@ManagedBean ("pressureController")
@SessionScoped

public class PressureController {
	
	private PressureRepository pressurerepository;
	
	private AircraftInitializerRepository aircraftrepository;
	
	@Autowired
	@Qualifier("pressureRepository")
	public void setPressurerepository(
			PressureRepository pressurerepository) {
		this.pressurerepository = pressurerepository;
	}
	
	@Autowired(required = true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	/**
	 * This method is used to add pressure.
	 * @return a string.
	 */
	
	public String addPressure()
	{
		// Puts a zeroed pressure in the session under "pressure" so the add page starts with empty
		// fields.
		Pressure pressure = new Pressure();
		
		Map<String, Object> sessionMapObjectnew = FacesContext
					.getCurrentInstance().getExternalContext().getSessionMap();
		
		pressure.setPressureval(0.0f);
		
		pressure.setXaxis(0.0f);
		
		pressure.setYaxis(0.0f);
		
		pressure.setZaxis(0.0f);
		
		// Null leaves no axis system chosen; insert needs "E" or "S" to be set before it saves
		// anything.
		pressure.setAxissystemflag(null);
		
		pressure.setAngleofattack(0.0f);
		
		sessionMapObjectnew.put("pressure", pressure);
		
		return "pressureadd.faces";
		
	}	
	
	/**
	 * This method is used to insert the pressure details
	 * to data source.
	 * 
	 * @param Pressure - object
	 * @return - a string 
	 */
	
	public String insert(Pressure pressure) {
		
		// get the transactiondate
		Timestamp timestamp = null;
		
		Timestamp timestampstability = null;

		Timestamp timestampnull = null;		
		
		Timestamp lastTimestamp;
		
		timestampnull = this.aircraftrepository
				.getAircraftInitializerStartDate();
		
		timestamp = this.pressurerepository.generateTransactionDate();
		
		timestampstability = this.pressurerepository.generateTransactionDateStability();
			
		// The flag is dereferenced with no null check, so a pressure whose axissystemflag is null
		// throws NullPointerException here; only "E" and "S" lead to an insert, any other value
		// returns without saving.
		if(pressure.getAxissystemflag().equals("E"))
		{
		
		// Timestamp is the latest "E" transactiondate; null means no "E" row exists yet, so the
		// aircraft initializer start date is used as the base instead.
		if (timestamp != null) {
			
			lastTimestamp = timestamp;

			Calendar cal = Calendar.getInstance();

			cal.setTimeInMillis(lastTimestamp.getTime());

			// add 10 seconds to the transactiondate
			cal.add(Calendar.SECOND, 10);

			// Each new row is stamped 10 seconds after the base, e.g. a latest of 12:00:00 gives
			// 12:00:10, so rows of one axis system stay in increasing order.
			timestamp = new Timestamp(cal.getTime().getTime());

			System.out.println("Transactiondate " + timestamp);

			pressure.setTransactiondate(timestamp);

			this.pressurerepository.insert(pressure);

		}
		else
		{
			
			// If the initializer start date is also null, getTime() throws NullPointerException.
			lastTimestamp = timestampnull;

			Calendar cal = Calendar.getInstance();

			cal.setTimeInMillis(lastTimestamp.getTime());

			// add 10 seconds to the transactiondate
			cal.add(Calendar.SECOND, 10);

			timestampnull = new Timestamp(cal.getTime().getTime());

			System.out.println("Transactiondate " + timestampnull);

			pressure.setTransactiondate(timestampnull);

			this.pressurerepository.insert(pressure);
			
		}
		
		}
		
		// Checked after the "E" branch; the two flags are exclusive, so at most one insert happens
		// per call.
		if(pressure.getAxissystemflag().equals("S"))
		{
		
			// Same scheme as "E", but based on the latest "S" transactiondate, so the two axis
			// systems keep separate 10-second sequences.
			if (timestampstability != null) {
			
			lastTimestamp = timestampstability;

			Calendar cal = Calendar.getInstance();

			cal.setTimeInMillis(lastTimestamp.getTime());

			// add 10 seconds to the transactiondate
			cal.add(Calendar.SECOND, 10);

			timestampstability = new Timestamp(cal.getTime().getTime());

			System.out.println("Transactiondate " + timestampstability);

			pressure.setTransactiondate(timestampstability);

			this.pressurerepository.insert(pressure);

		    }
		    else
		    {
			
			lastTimestamp = timestampnull;

			Calendar cal = Calendar.getInstance();

			cal.setTimeInMillis(lastTimestamp.getTime());

			// add 10 seconds to the transactiondate
			cal.add(Calendar.SECOND, 10);

			timestampnull = new Timestamp(cal.getTime().getTime());

			System.out.println("Transactiondate " + timestampnull);

			pressure.setTransactiondate(timestampnull);

			this.pressurerepository.insert(pressure);
			
		    }
		
		}
		
		return "pressureresult";
	}
	
	/**
	 * This method is used to update the pressure.
	 * @return a string.
	 */

	public String updatePressure(Pressure pressure) {
		
		// get the current system time as the transactiondate
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());

		// Updates are stamped with the current time, not the 10-second sequence insert uses.
		pressure.setTransactiondate(timestamp);

		this.pressurerepository.updatePressure(pressure);

		// get session obj
		Map<String, Object> sessionMapObject = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();
				
		// Fields are reset after the update so the session object no longer shows the saved
		// values; the id is kept.
		pressure.setPressureval(0.0f);
		
		pressure.setAxissystemflag(null);

		pressure.setXaxis(0.0f);
		
		pressure.setYaxis(0.0f);
		
		pressure.setZaxis(0.0f);
		
		pressure.setAngleofattack(0.0f);

		sessionMapObject.put("pressure", pressure);
		
		return "pressureupdateresult.faces";
	}
	
	/**
	 * This method is used to get the pressure.
	 * @return a string.
	 */

	public String getPressure(int pressureid) {
		
		System.out.println("Angle Of Attack Id " + pressureid);

		// get session obj
		Map<String, Object> sessionMapObj = FacesContext
				.getCurrentInstance().getExternalContext().getSessionMap();

		// A missing id gives null, and the next line then throws NullPointerException.
		Pressure pressure = this.pressurerepository.getPressure(pressureid);

		// These setters write each field back to itself and change nothing.
		pressure.setId(pressure.getId());

		pressure.setXaxis(pressure.getXaxis());

		pressure.setYaxis(pressure.getYaxis());
		
		pressure.setZaxis(pressure.getZaxis());
		
		pressure.setAxissystemflag(pressure.getAxissystemflag());

		pressure.setTransactiondate(pressure.getTransactiondate());
		
		pressure.setPressureval(pressure.getPressureval());
		
		pressure.setAngleofattack(pressure.getAngleofattack());

		sessionMapObj.put("pressure", pressure);

		return "pressuremodify";
	}
	
	/**
	 * This method is used to get the pressures.
	 * @return a list of pressures.
	 */

	public List<Pressure> getPressures() {

		return this.pressurerepository.getPressures();
	}
}
