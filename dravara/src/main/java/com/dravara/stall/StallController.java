/*
 * Session-scoped bean behind the stall pages, which share one Stall object through the session map
 * under the key "stall". addStall puts a blank Stall there for the add form. insert gives a new
 * Stall a transaction date that is 10 seconds after the latest stored date for its axis flag, or
 * after the aircraft initializer start date when none exists. getStall loads one Stall into the
 * session for editing, and updateStall writes it back. Each action returns a navigation outcome
 * string, and all persistence goes through StallRepository.
 */
package com.dravara.stall;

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
@ManagedBean("stallController")
@SessionScoped
public class StallController 
{
	/**
	 * Set by setter injection from the bean named "stallRepository". It is null until Spring calls
	 * the setter.
	 */
	private StallRepository stallrepository;
	
	/**
	 * Used only to get the aircraft initializer start date, which is the fallback base when no
	 * stall date exists for a flag.
	 */
	private AircraftInitializerRepository aircraftrepository;
	
	@Autowired
	@Qualifier("stallRepository")
	public void setStallrepository(StallRepository stallrepository) 
	{
		this.stallrepository = stallrepository;
	}
	
	@Autowired(required = true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) 
	{
		this.aircraftrepository = aircraftrepository;
	}

	/**
	 * Replaces any Stall in the session with zeroed values and a null flag, so the add page starts
	 * blank rather than showing the last edited record.
	 */
	public String addStall()
	{
		Stall stall = new Stall();
		Map<String,Object> sessionMapObjectnew =FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		stall.setStallval(0f);
		stall.setXaxis(0f);
		stall.setYaxis(0f);
		stall.setZaxis(0f);
		stall.setAxissystemflag(null);
		sessionMapObjectnew.put("stall", stall);
		
		return "stalladd.faces";
		
	}
	
	/**
	 * Runs all three date lookups before checking the flag, so each insert opens three separate
	 * DAO contexts. A flag other than "E" or "S" inserts nothing but still returns "stallresult".
	 */
	public String insert(Stall stall)
	{
		Timestamp timestamp = null;
		Timestamp timestampstability = null;
		Timestamp timestampnull = null;
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = stallrepository.generateTransactionDate();
		timestampstability = stallrepository.generateTransactionDateStability();

		// The flag must be non-null here, because equals is called on it.
		if(stall.getAxissystemflag().equals("E"))
		{
			// A null here means no "E" row exists yet. The else branch then bases the date on the
			// aircraft initializer start date, which must itself be non-null.
			if(timestamp != null)
			{
				Calendar cal = Calendar.getInstance();  
				cal.setTimeInMillis(timestamp.getTime());  
				// Adding 10 seconds keeps the new row strictly after the latest one for the same
				// flag. For example, if the latest "E" date is 12:00:00, the new row gets
				// 12:00:10.
				cal.add(Calendar.SECOND, 10);  
				timestamp=new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+timestamp);
			    stall.setTransactiondate(timestamp);
				stallrepository.insert(stall);
			}
			else
			{
				Calendar cal = Calendar.getInstance();  
				cal.setTimeInMillis(timestampnull.getTime());  
				cal.add(Calendar.SECOND, 10);  
				timestampnull=new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+timestampnull);
			    stall.setTransactiondate(timestampnull);

				stallrepository.insert(stall);
			}
		}
		// This is a separate if rather than else-if. Since the flag cannot equal both "E" and "S",
		// at most one branch inserts.
		if(stall.getAxissystemflag().equals("S"))
		{
			if(timestampstability != null)
			{
				Calendar cal = Calendar.getInstance();  
				cal.setTimeInMillis(timestampstability.getTime());  
				cal.add(Calendar.SECOND, 10);  
				timestampstability=new Timestamp(cal.getTime().getTime());  
				System.out.println("Transactiondate "+timestampstability);
			    stall.setTransactiondate(timestampstability);
				stallrepository.insert(stall);
			}
			else
			{
				Calendar cal = Calendar.getInstance();  
				cal.setTimeInMillis(timestampnull.getTime());  
				cal.add(Calendar.SECOND, 10);  
				timestampnull=new Timestamp(cal.getTime().getTime());  
				System.out.println("Transactiondate "+timestampnull);
			    stall.setTransactiondate(timestampnull);
				stallrepository.insert(stall);
			}
		}
		return "stallresult";
	}
	
	/**
	 * Unlike insert, this stamps the record with the current clock time, not the latest stored
	 * date plus 10 seconds.
	 */
	public String updateStall(Stall stall) 
	{
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		stall.setTransactiondate(timestamp);
		stallrepository.updateStall(stall);
		
		Map<String,Object>sessionMapObject =
				FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		// The reset happens after the update, so the database keeps the submitted values. Only the
		// session copy shown on the result page is cleared. Moving these lines above updateStall
		// would write zeros.
		stall.setStallval(0f);
		stall.setAxissystemflag(null);
		stall.setXaxis(0f);
		stall.setYaxis(0f);
		stall.setZaxis(0f);
		sessionMapObject.put("stall", stall);
		return "stallupdateresult.faces";
				
	}
	
	public String getStall(int stallid) 
	{
		System.out.println("Angle Of Attack Id "+stallid);
		Map<String, Object> sessionMapObj =FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		// EntityManager.find yields null for an unknown id, and the next line then dereferences
		// it, so stallid must exist.
		Stall stall = stallrepository.getStall(stallid);
		stall.setId(stall.getId());
		stall.setXaxis(stall.getXaxis());
		stall.setYaxis(stall.getYaxis());
		stall.setZaxis(stall.getZaxis());
		stall.setAxissystemflag(stall.getAxissystemflag());
		stall.setTransactiondate(stall.getTransactiondate());
		stall.setStallval(stall.getStallval());
		sessionMapObj.put("stall", stall);
		return "stallmodify";
	}
	
	
	/**
	 * Each call runs a fresh query through its own DAO context, with no caching here.
	 */
	public List<Stall> getStalls() 
	{
		return stallrepository.getStalls();
	}

}
