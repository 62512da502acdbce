/*
 * Drives the engine pages: it places an Engine under the session key engine, saves new engines
 * with a computed transaction time, rewrites existing ones and lists every stored engine. All
 * database work goes through the injected engine repository. The aircraft initializer repository
 * only supplies the start time for the first engine of an axis system. Each action returns a
 * navigation outcome string that names the next page.
 */
package com.dravara.engine;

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
@ManagedBean("engineController")
@SessionScoped
public class EngineController 
{
	
	
	/**
	 * Injected by its setter; every method except addEngine needs it.
	 */
	private EngineRepository enginerepository;
	
	
private AircraftInitializerRepository aircraftrepository;
	
	
	@Autowired
	@Qualifier("engineRepository")
	public void setEnginerepository(EngineRepository enginerepository) {
		this.enginerepository = enginerepository;
	}
	
	
	/*Autowiring the Aircraft Repository*/
	@Autowired(required=true)
	@Qualifier("aircraftinitializerRepository")
	public void setAircraftrepository(AircraftInitializerRepository aircraftrepository) {
		this.aircraftrepository = aircraftrepository;
	}
	
	
	
	
	/*Prepares a blank Engine in the session for the add page*/
	public String addEngine()
	{
		Engine engine = new Engine();
		
		// updateEngine and getEngine also write the engine key in this session map, so whichever
		// action ran last decides which engine the next page shows.
		Map<String,Object> sessionMapObjectnew = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		
		/*Initializing Values by Default*/
		engine.setEngine1val(0.000f);
		engine.setEngine2val(0.000f);
		engine.setXaxis(0.000f);
		engine.setYaxis(0.000f);
		engine.setZaxis(0.000f);
		// A null flag leaves the E or S choice to the page, and insert needs it to be set.
		engine.setAxissystemflag(null);
		
		sessionMapObjectnew.put("engine", engine);
		
		return "engineadd.faces";
	}
	
	/*Stores the Engine 10 seconds after the latest transaction date of its axis system*/
	public String insert(Engine engine)
	{
		
		Timestamp timestamp = null,  timestampstability = null, timestampnull = null;
		// Three possible base times: the aircraft initializer start time here, then the latest
		// stored times for E-flagged and S-flagged engines.
		timestampnull = aircraftrepository.getAircraftInitializerStartDate();
		timestamp = enginerepository.generateTransactionDate();
		timestampstability = enginerepository.generateTransactionDateStability();
		// The flag must not be null, because equals is called on it. A value other than E or S
		// matches neither branch, so nothing is stored, yet the method still returns engineresult.
		if(engine.getAxissystemflag().equals("E"))
		{
			if(timestamp != null)
			{
			// Adds 10 seconds to the latest E-flagged time; a latest time of 08:15:30 gives the
			// new engine 08:15:40, which places it after every earlier engine in that axis system.
			Calendar cal  = Calendar.getInstance();
			cal.setTimeInMillis(timestamp.getTime());
			cal.add(Calendar.SECOND, 10);
			timestamp = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestamp);
			engine.setTransactiondate(timestamp);
			enginerepository.insert(engine);
			}
			else
			{
				// No E-flagged engine exists yet, so the 10 seconds are counted from the aircraft
				// initializer start time, which must then be non-null.
				Calendar cal  = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+timestampnull);
				engine.setTransactiondate(timestampnull);
				enginerepository.insert(engine);
			}
		}	
		
		if(engine.getAxissystemflag().equals("S"))
		{
			if(timestampstability != null)
			{
			// The same 10-second step, applied to the latest S-flagged time, so the two axis
			// systems keep separate sequences.
			Calendar cal  = Calendar.getInstance();
			cal.setTimeInMillis(timestampstability.getTime());
			cal.add(Calendar.SECOND, 10);
			timestampstability = new Timestamp(cal.getTime().getTime());
			System.out.println("Transactiondate "+timestampstability);
			engine.setTransactiondate(timestampstability);
			enginerepository.insert(engine);
			}
			else
			{
				Calendar cal  = Calendar.getInstance();
				cal.setTimeInMillis(timestampnull.getTime());
				cal.add(Calendar.SECOND, 10);
				timestampnull = new Timestamp(cal.getTime().getTime());
				System.out.println("Transactiondate "+timestampnull);
				engine.setTransactiondate(timestampnull);
				enginerepository.insert(engine);
			}
		}	
		
		return "engineresult";
	}

	
	public String updateEngine(Engine engine)
	{
		// An update stamps the current clock time instead of the 10-second sequence that insert
		// uses.
		Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		engine.setTransactiondate(timestamp);
		enginerepository.updateEngine(engine);
		
		Map<String, Object> sessionMapObject = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
				
			// The fields are cleared only after the update is written, so the stored row keeps the
			// submitted values while the session copy becomes blank; clearing them earlier would
			// store zeros.
			engine.setEngine1val(0.000f);
			engine.setEngine2val(0.000f);
			engine.setAxissystemflag(null);
			engine.setXaxis(0.000f);
			engine.setYaxis(0.000f);
			engine.setZaxis(0.000f);
		
			sessionMapObject.put("engine", engine);	
				
		return "engineupdateresult.faces";
	}
	
	/*Gets All the Stored Engine Details From Database*/
	public List<Engine> getEngines()
	{
		// Each call runs a new query, so every read of this property queries the database again.
		return enginerepository.getEngines();
	}
	
	public String getEngine(int engineid)
	{
		System.out.println("Angle Of Attack Id "+engineid);
		
		Map<String, Object> sessionMapObj = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
		
		// The id must match a stored engine, because the calls below read from the result.
		Engine engine = enginerepository.getEngine(engineid);
		
		engine.setId(engine.getId());
		
		engine.setXaxis(engine.getXaxis());
		
		engine.setYaxis(engine.getYaxis());
		
		engine.setZaxis(engine.getZaxis());
		
		engine.setAxissystemflag(engine.getAxissystemflag());
		
		engine.setTransactiondate(engine.getTransactiondate());
		
		engine.setEngine1val(engine.getEngine1val());
		
		engine.setEngine2val(engine.getEngine2val());
		
		sessionMapObj.put("engine", engine);
		
		return "enginemodify";
	}
	
}
