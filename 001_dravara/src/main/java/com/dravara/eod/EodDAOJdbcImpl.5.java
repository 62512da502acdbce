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
 * The same instance is registered both as the Spring repository and as a session-scoped managed
 * bean under the name "eodDao". It holds no fields, so every method's state lives only for that
 * single call.
 */
@Repository("eodDao")
@ManagedBean("eodDao")
@SessionScoped
public class EodDAOJdbcImpl implements EodDAO {

	// Each update below inserts aircraft position analytics rows in its own transaction.
	@Override
	public void updateEarthToCargo(Date eoddate) {		
		// A new Spring context is built from AerodynamicsConfiguration on every call and is never
		// closed. Each call therefore gets its own EntityManagerFactory instead of sharing one.
		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction t = entityManager.getTransaction();
		t.begin();
		// The insert averages the ten components' axis values per axis (sum / 10); for example, x
		// values summing to 250 give finalxratioval 25. The stability coefficient is the mean of
		// three per-axis averages, and the gradient is that coefficient / 100, so a coefficient of
		// 30 gives 0.3. The GROUP BY repeats every non-key selected expression, so a new selected
		// column has to be added there too.
		Query q = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,c.xaxis,c.yaxis,c.zaxis ,'CARGO',?2,c.id FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  c.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  c.xaxis,c.yaxis,c.zaxis ,'CARGO',c.id ");
		// Parameter 1 fills timeoffailure and is always null here. Parameters 2 to 5 all receive
		// the same end-of-day date: 2 is lastprocessupdatedtransdatetime, 3 filters the source
		// component, 4 the transform and 5 the body axis system.
		q.setParameter(1, null);
		q.setParameter(2, eoddate);
		q.setParameter(3, eoddate);
		q.setParameter(4, eoddate);
		q.setParameter(5, eoddate);
		q.executeUpdate();
		// The commit makes this insert visible on its own, independent of the other update
		// methods. If executeUpdate throws, neither the commit nor the close below runs.
		t.commit();
		// Closing the EntityManager releases its persistence context; the factory and the context
		// that produced it remain open.
		entityManager.close();
	}

	@Override
	public void updateStabilityToEngine(Date eoddate) {
		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction t = entityManager.getTransaction();
		t.begin();
		// Unlike the earth-to-body inserts, this one stores the transform id in
		// stabilitytobodytransformid and 0 in earthtobodytransformid. Its coefficient averages the
		// x, y and z means, and it takes the final values and lasttransactionid from Engine, not
		// Cargo.
		Query q = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,0,eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,e.xaxis,e.yaxis,e.zaxis ,'ENGINE',?2 ,e.id FROM StabilityToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  e.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  e.xaxis,e.yaxis,e.zaxis ,'ENGINE',e.id ");
		q.setParameter(1, null);
		q.setParameter(2, eoddate);
		q.setParameter(3, eoddate);
		q.setParameter(4, eoddate);
		q.setParameter(5, eoddate);
		q.executeUpdate();
		t.commit();
		entityManager.close();		
	}

	@Override
	public void updateEarthToEngine(Date eoddate) {
		ApplicationContext applicationContext = new AnnotationConfigApplicationContext(AerodynamicsConfiguration.class);
		EntityManagerFactory entityManagerFactory = applicationContext.getBean(EntityManagerFactory.class);

		EntityManager entityManager = entityManagerFactory.createEntityManager();
		EntityTransaction t = entityManager.getTransaction();
		t.begin();
		// This is the same statement as updateEarthToCargo except that the final values, the
		// 'ENGINE' code and lasttransactionid come from Engine. The filter on ?3 also applies to
		// e.transactiondate instead of c.transactiondate.
		Query q = entityManager.createQuery("INSERT INTO AircraftPositionAnalytics "
				+ "				(id,earthtobodytransformid,stabilitytobodytransformid, "
				+ "				finalxratioval, "
				+ "				 finalyratioval, "
				+ "				 finalzratioval, "
				+ "				 finalstabilitycoefficient, "
				+ "				 aircraftstabilitygradient, "
				+ "				 failuretransactioncode,failuretransactionid,timeoffailure, "
				+ "				 finalxval,finalyval,finalzval,lastprocessupdatedtranscode,lastprocessupdatedtransdatetime,lasttransactionid ) SELECT 0,eb.id,0, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  '',0,?1,e.xaxis,e.yaxis,e.zaxis ,'ENGINE',?2,e.id FROM EarthToBodyTransform eb ,BodyAxisSystem b , Fuel f,Propeller p,Pressure pr,AngleOfAttack a,Drag d ,Engine e,Thrust t ,Cargo c,Regression reg,CentreOfGravity cog where b.id = eb.bodyaxissystemid and  eb.transactiondate = ?4 and  b.transactiondate = ? 5 and b.fuelid = f.id and b.propellerid = p.id and b.pressureid = pr.id and b.angleofattackid = a.id and b.dragid = d.id and b.engineid = e.id and b.thrustid = t.id and b.cargoid = c.id and b.regressionid = reg.id and b.centreofgravityid = cog.id and  e.transactiondate = ?3 GROUP BY eb.id, (f.xaxis+p.xaxis+pr.xaxis+a.xaxis+d.xaxis+e.xaxis+t.xaxis+c.xaxis+reg.xaxis+cog.xaxis)/10 , (f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10 , (f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10 , (((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3, ((((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10) + ((f.yaxis+p.yaxis+pr.yaxis+a.yaxis+d.yaxis+e.yaxis+t.yaxis+c.yaxis+reg.yaxis+cog.yaxis)/10) +((f.zaxis+p.zaxis+pr.zaxis+a.zaxis+d.zaxis+e.zaxis+t.zaxis+c.zaxis+reg.zaxis+cog.zaxis)/10))/3)/100,  e.xaxis,e.yaxis,e.zaxis ,'ENGINE',e.id ");
		q.setParameter(1, null);
		q.setParameter(2, eoddate);
		q.setParameter(3, eoddate);
		q.setParameter(4, eoddate);
		q.setParameter(5, eoddate);
		q.executeUpdate();
		t.commit();
		entityManager.close();
	}

	
}
