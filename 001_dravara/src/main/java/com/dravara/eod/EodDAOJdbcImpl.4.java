package com.dravara.eod;

import com.dravara.configuration.AerodynamicsConfiguration;

import java.util.Date;

import javax.annotation.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Repository;

/**
 * Writes end-of-day rows into AircraftPositionAnalytics. Each method copies one component's raw
 * axes alongside the ten-component averages.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO{
	

	/**
	 * Inserts one analytics row per stability-to-body transform dated eoddate, tagged 'FUEL', with
	 * the fuel row's own axes as finalxval, finalyval and finalzval.
	 */
	@Override
	public void updateStabilityToFuel(Date eoddate) {
		// Each call builds a new Spring context from AerodynamicsConfiguration just to obtain the
		// EntityManagerFactory.
		ApplicationContext factory = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory emf =  factory.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction tee = em.getTransaction();
		// The insert and the commit run in one resource-local transaction on this call's own
		// EntityManager.
		tee.begin();
		// Each of the ten joined rows adds its axis value, and the sum is divided by 10 to give
		// finalxratioval, finalyratioval and finalzratioval. Their mean, divided by 3, is
		// finalstabilitycoefficient, and that mean divided by 100 is aircraftstabilitygradient.
		// For example, x-sums of 50, 80 and 20 give 5, 8 and 2, a coefficient of 5 and a gradient
		// of 0.05.
		Query q= em.createQuery("INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "+
				"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" '',0,?1,f.xaxis,f.yaxis,f.zaxis ,'FUEL',?2 ,f.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "+
				",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"+
				" where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id "+
				"and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id "+
				"and  f.transactiondate = ?3 "+
				"GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" f.xaxis,f.yaxis,f.zaxis ,'FUEL',f.id "); 
		        // ?1 fills timeoffailure with null. ?2 stamps lastprocessupdatedtransdatetime, ?3
		        // filters Fuel, ?4 filters the transform and ?5 filters BodyAxisSystem. All four
		        // take the same date, so a row is inserted only when the body, transform and fuel
		        // rows share it.
		        q.setParameter(1, null);
		        q.setParameter(2, eoddate);
		        q.setParameter(3, eoddate);
		        q.setParameter(4, eoddate);
		        q.setParameter(5, eoddate);
		        // If executeUpdate throws, the commit and close below are not reached.
		        q.executeUpdate();
		        
		tee.commit();
		em.close();
	}

	/**
	 * Same computation as updateStabilityToFuel but driven by EarthToBodyTransform.
	 */
	@Override
	public void updateEarthToFuel(Date eoddate) {
		ApplicationContext factory = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory emf =  factory.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction tee = em.getTransaction();
		tee.begin();
		// Here the transform id goes into earthtobodytransformid and stabilitytobodytransformid is
		// fixed at 0, the reverse of the stability variant.
		Query q= em.createQuery("INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, "+
				"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" '',0,?1,f.xaxis,f.yaxis,f.zaxis ,'FUEL',?2,f.id FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "+
				",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"+
				" where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id "+
				"and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id "+
				"and  f.transactiondate = ?3 "+
				"GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+				
				" f.xaxis,f.yaxis,f.zaxis ,'FUEL',f.id "); 
		        // Parameter roles match updateStabilityToFuel: null failure time, then eoddate for
		        // the stamp and the three date filters.
		        q.setParameter(1, null);
		        q.setParameter(2, eoddate);
		        q.setParameter(3, eoddate);
		        q.setParameter(4, eoddate);
		        q.setParameter(5, eoddate);
		        q.executeUpdate();
		        
		tee.commit();
		em.close();
	    
	}

	/**
	 * Stability-to-body variant tagged 'CARGO'. The averages still span all ten components, but
	 * the raw axes and lasttransactionid come from Cargo.
	 */
	@Override
	public void updateStabilityToCargo(Date eoddate) {
		ApplicationContext factory = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory emf =  factory.getBean(EntityManagerFactory.class);
		EntityManager em = emf.createEntityManager();
		EntityTransaction tee = em.getTransaction();
		tee.begin();
		// The date filter ?3 applies to Cargo here, not Fuel, so fuel rows of any date can
		// contribute to the averages.
		Query q= em.createQuery("INSERT INTO AircraftPositionAnalytics "+
				"\t\t\t\t(id,earthtobodytransformid,stabilitytobodytransformid, "+
				"\t\t\t\tfinalxratioval, "+
				"\t\t\t\t finalyratioval, "+
				"\t\t\t\t finalzratioval, "+
				"\t\t\t\t finalstabilitycoefficient, "+
				"\t\t\t\t aircraftstabilitygradient, "+
				"\t\t\t\t failuretransactioncode,failuretransactionid,timeoffailure, "+
				"\t\t\t\t finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, "+
				"(f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" '',0,?1,c.xaxis,c.yaxis,c.zaxis ,'CARGO',?2 ,c.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d "+
				",Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog"+  
				" where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id "+
				"and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id "+
				"and  c.transactiondate = ?3 "+
				"GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , "+
				"(((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, "+
				"((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100, "+
				" c.xaxis,c.yaxis,c.zaxis ,'CARGO',c.id "); 
		        // ?3 is the cargo transaction date; the other parameters have the same roles as in
		        // the fuel variants.
		        q.setParameter(1, null);
		        q.setParameter(2, eoddate);
		        q.setParameter(3, eoddate);
		        q.setParameter(4, eoddate);
		        q.setParameter(5, eoddate);
		        q.executeUpdate();
		        
		tee.commit();
		em.close();
	    
		
	}

}
