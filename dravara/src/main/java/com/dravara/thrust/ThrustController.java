/*
 * Drives the thrust add, modify and list pages of a JSF session: it keeps the Thrust being edited
 * in the session map under the key "thrust" and returns the next view as a navigation outcome.
 * Reads and writes go through ThrustRepository, while AircraftInitializerRepository only supplies
 * a start date. New records get a transaction date 10 seconds after the latest one with the same
 * axis flag, or 10 seconds after that start date when no such record exists. Updates are stamped
 * with the current time.
 */
package com.dravara.thrust;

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
@ManagedBean("thrustController")
@SessionScoped
public class ThrustController {
/**
 * Set by Spring through the setter below; every method except addThrust depends on it.
 */
private ThrustRepository thrustrepository;
/**
 * Used only by insert, for the fallback start date.
 */
private AircraftInitializerRepository aircraftrepository;



@Autowired
@Qualifier(value = "thrustRepository")
public void setThrustrepository(ThrustRepository thrustrepository) {
	this.thrustrepository = thrustrepository;
}

@Autowired(required=true)
@Qualifier(value = "aircraftinitializerRepository")
public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
	this.aircraftrepository = aircraftrepository;
}

public String addThrust()
{
	Thrust thrust= new Thrust();
	
	Map<String, Object> sessionMapObjectnew=FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	
	thrust.setThrustval(0);
	thrust.setXaxis(0);
	thrust.setYaxis(0);
	thrust.setZaxis(0);
	thrust.setAxissystemflag(null);
	sessionMapObjectnew.put("thrust",thrust);
	
	return "thrustadd.faces";
}
/**
 * Example: with flag "E" and a latest "E" date of 12:00:00, the record is saved with 12:00:10;
 * with no "E" record yet and a start date of 08:00:00, it gets 08:00:10. A flag other than "E" or
 * "S" saves nothing but still returns "thrustresult", and a null flag throws NullPointerException
 * at the first equals.
 */
public String insert(Thrust thrust)
{
	Timestamp timestamp=null;
	Timestamp timestampstability=null;
	Timestamp timestampnull=null;
	
	
	// Read before branching so both flag branches can fall back to it; if it is null and the
	// chosen flag has no prior date, getTime throws.
	timestampnull=aircraftrepository.getAircraftInitializerStartDate();

	timestamp=thrustrepository.generateTransactionDate();
	timestampstability=thrustrepository.generateTransactionDateStability();

	if(thrust.getAxissystemflag().equals("E"))
	{
		if(timestamp!=null)
		{
			Calendar cal=Calendar.getInstance();
			cal.setTimeInMillis(timestamp.getTime());
		
			cal.add(Calendar.SECOND, 10);
		
			timestamp= new Timestamp(cal.getTime().getTime());
		
			System.out.println("Transactiondate "+timestamp);
			thrust.setTransactiondate(timestamp);
			thrustrepository.insert(thrust);
		}
		else
		{
			Calendar cal=Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
		
			cal.add(Calendar.SECOND, 10);
		
			timestampnull= new Timestamp(cal.getTime().getTime());
		
			System.out.println("Transactiondate "+timestampnull);
		
			thrust.setTransactiondate(timestampnull);
		
			thrustrepository.insert(thrust);
		}
	}
	if(thrust.getAxissystemflag().equals("S"))
	{
		if(timestampstability!=null)
		{
			Calendar cal=Calendar.getInstance();
			cal.setTimeInMillis(timestampstability.getTime());
		
			cal.add(Calendar.SECOND, 10);
		
			timestampstability= new Timestamp(cal.getTime().getTime());
		
			System.out.println("Transactiondate "+timestampstability);
			thrust.setTransactiondate(timestampstability);
			thrustrepository.insert(thrust);
		}
		else
		{
			Calendar cal=Calendar.getInstance();
			cal.setTimeInMillis(timestampnull.getTime());
		
			cal.add(Calendar.SECOND, 10);
		
			timestampnull= new Timestamp(cal.getTime().getTime());
		
			System.out.println("Transactiondate "+timestampnull);
		
			thrust.setTransactiondate(timestampnull);
		
			thrustrepository.insert(thrust);
		}
	}
	
	
	return "thrustresult";
}


/**
 * The date is replaced with the current time before the update, and the object is zeroed only
 * after the row is written, so the stored values keep what the user entered while the session
 * holds a blank Thrust.
 */
public String updateThrust(Thrust thrust)
{
	
	Timestamp timestamp= new Timestamp(System.currentTimeMillis());
	
	thrust.setTransactiondate(timestamp);
	
	thrustrepository.updateThrust(thrust);
	
	Map<String, Object> sessionMapObject=FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	thrust.setThrustval(0);
	thrust.setAxissystemflag(null);
	thrust.setXaxis(0);
	thrust.setYaxis(0);
	thrust.setZaxis(0);
	sessionMapObject.put("thrust",thrust);
	return "thrustupdateresult.faces";
}

public String getThrust(int thrustid)
{
	System.out.println("Angle Of Attack Id "+thrustid);
	Map<String, Object> sessionMapObj=FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
	// find yields null for an unknown id, and the next line then throws NullPointerException; each
	// setter below writes a field back to itself and changes nothing.
	Thrust thrust=thrustrepository.getThrust(thrustid);
	
	thrust.setId(thrust.getId());
	thrust.setXaxis(thrust.getXaxis());
	thrust.setYaxis(thrust.getYaxis());
	thrust.setZaxis(thrust.getZaxis());
	thrust.setAxissystemflag(thrust.getAxissystemflag());
	thrust.setTransactiondate(thrust.getTransactiondate());
	thrust.setThrustval(thrust.getThrustval());
	
	
	
	
	
	sessionMapObj.put("thrust",thrust);
	return "thrustmodify.faces";
}

public List<Thrust> getThrusts() {
	return thrustrepository.getThrusts();
}
}
