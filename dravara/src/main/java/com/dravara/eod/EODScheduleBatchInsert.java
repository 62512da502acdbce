/*
 * Defines a Spring BatchSqlUpdate that inserts one eoddate value per row into the eodschedule
 * table, queuing parameter sets and sending them to the database in batches of up to 10000.
 */
package com.dravara.eod;

import java.sql.Types;

import javax.sql.DataSource;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.BatchSqlUpdate;

public class EODScheduleBatchInsert extends BatchSqlUpdate {

    private static final String SQLInsert = 
    	"INSERT INTO `aerodynamicssystems`.`eodschedule`(`eoddate`) " +
		"VALUES(:eoddate) "; 

	private static int BATCH_SIZE = 10000;
	
	public EODScheduleBatchInsert(DataSource dataSource) {
		super(dataSource, SQLInsert);

		// The name must match the :eoddate placeholder so that named values bind to it, and the
		// value is sent as a SQL TIMESTAMP.
		declareParameter(new SqlParameter("eoddate", Types.TIMESTAMP) );
	
    	setBatchSize(BATCH_SIZE);
	}
}
