/*
 * Session-scoped controller for the yaw pages. It prepares a blank Yaw for the add page, inserts a
 * new Yaw with a transaction time based on the latest stored one, updates a Yaw stamped with the
 * current time, and loads one by id for editing. The page-preparing methods share state through
 * the session attribute "yaw", which the returned views read. Data goes from here through
 * YawRepository to the DAO, and each method returns the next view as a string.
 */
package com.dravara.yaw;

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
@ManagedBean("yawController")
@SessionScoped
public class YawController {
	/**
	 * Injected through setYawrepository with the "yawRepository" bean; every data call in this
	 * class goes through it.
	 */
	private YawRepository yawrepository;
	/**
	 * Used only by insert, to get the fallback start time when no row with the same axis flag
	 * exists yet.
	 */
	private AircraftInitializerRepository	aircraftrepository;
	@Autowired
	@Qualifier("yawRepository")
	public void setYawrepository(YawRepository yawrepository) {
		this.yawrepository = yawrepository;
	}
	@Autowired(required=true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(
			AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	
	/**
	 * Puts a zeroed Yaw with no axis flag into the session as "yaw", so the add page starts blank
	 * and replaces whatever an earlier edit left there.
	 */
	public String addYaw() {
		Yaw yaw= new Yaw();
		Map<String, Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		yaw.setYawval(0);
		yaw.setXaxis(0);
		yaw.setYaxis(0);
		yaw.setZaxis(0);
		yaw.setAxissystemflag(null);
		yaw.setRudderval(0);
		
		sessionMapObjectnew.put("yaw", yaw);
		return "yawadd.faces";
	}

	/**
	 * Each new row is placed ten seconds after the newest row with the same axis flag. For
	 * example, if the newest "E" row is at 12:00:10, the new row gets 12:00:20. When no row with
	 * that flag exists, the aircraft initializer start time plus ten seconds is used instead. A
	 * flag other than "E" or "S" inserts nothing but still returns "yawresult".
	 */
	public String insert(Yaw yaw) {
		Timestamp timestamp=null;
		Timestamp timestampstability=null;
		Timestamp timestampnull=null;
		// All three times are read before branching, so each insert makes three queries whatever
		// the flag.
		timestampnull=aircraftrepository.getAircraftInitializerStartDate();
		timestamp = yawrepository.generateTransactionDate();
		timestampstability=yawrepository.generateTransactionDateStability();
		if(yaw.getAxissystemflag().equals("E"))
		{
			if(timestamp !=null)
			{
		
		// Calendar is used only to add ten seconds, and the result is turned back into a Timestamp
		// in milliseconds.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp.getTime());
		cal.add(Calendar.SECOND,10);
		timestamp=new Timestamp(cal.getTime().getTime());

		System.out.println("Transactiondate "+timestamp);
		yaw.setTransactiondate(timestamp);
		yawrepository.insert(yaw);
			}
			else
			{
				
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND,10);
				timestampnull=new Timestamp(cal.getTime().getTime());

				System.out.println("Transactiondate "+timestampnull);
				yaw.setTransactiondate(timestampnull);
				yawrepository.insert(yaw);
			}
		}
		// The flag can equal only one of "E" and "S", so at most one of the two branches inserts.
		if(yaw.getAxissystemflag().equals("S"))
		{
			if(timestampstability !=null)
			{
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestampstability.getTime());
		cal.add(Calendar.SECOND,10);
		timestampstability=new Timestamp(cal.getTime().getTime());

		System.out.println("Transactiondate "+timestampstability);
		yaw.setTransactiondate(timestampstability);
		yawrepository.insert(yaw);
			}
			else
			{
				
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND,10);
				timestampnull=new Timestamp(cal.getTime().getTime());

				System.out.println("Transactiondate "+timestampnull);
				yaw.setTransactiondate(timestampnull);
				yawrepository.insert(yaw);
			}
		}
		return "yawresult";
	}
	/**
	 * The row is written with the current time, not the ten-second spacing that insert uses. After
	 * the update the same object is zeroed and put back in the session as "yaw"; its id and
	 * transaction date keep their values.
	 */
	public String updateYaw(Yaw yaw) {
		Timestamp timestamp = new java.sql.Timestamp(System.currentTimeMillis());
		yaw.setTransactiondate(timestamp);
		yawrepository.updateYaw(yaw);
	
		Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		yaw.setYawval(0);
		yaw.setAxissystemflag(null);
		yaw.setXaxis(0);
		yaw.setYaxis(0);
		yaw.setZaxis(0);
		yaw.setRudderval(0);
		sessionMapObject.put("yaw", yaw);
		return "yawupdateresult.faces";
	}
	public String getYaw(int yawid) {
		System.out.println("Angle Of Attack Id "+yawid);
		 
		// The loaded Yaw replaces the session's "yaw" attribute, which the modify page reads.
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		Yaw yaw = yawrepository.getYaw(yawid);
		yaw.setId(yaw.getId());
		yaw.setXaxis(yaw.getXaxis());
		yaw.setYaxis(yaw.getYaxis());
		yaw.setZaxis(yaw.getZaxis());
		yaw.setAxissystemflag(yaw.getAxissystemflag());
		yaw.setTransactiondate(yaw.getTransactiondate());
		yaw.setYawval(yaw.getYawval());
		yaw.setRudderval(yaw.getRudderval());
		sessionMapObj.put("yaw", yaw);
		return "yawmodify.faces";
	}

	
	/**
	 * Returns the repository's list directly with no caching, so each call queries the database.
	 */
	public List<Yaw> getYaws() {
		return yawrepository.getYaws();
	}
}
