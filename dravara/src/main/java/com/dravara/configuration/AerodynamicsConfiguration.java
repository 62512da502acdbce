package com.dravara.configuration;

import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

/**
 * The database connection and the EntityManagerFactory that every DAO takes from it. The settings
 * come from database.properties; a system property of the same name overrides them.
 */
@Configuration
@PropertySource("classpath:database.properties")
public class AerodynamicsConfiguration {

	@Bean(name = "dataSource")
	public DataSource dataSource(@Value("${jdbc.driverClassName}") String driverClassName,
			@Value("${jdbc.url}") String url, @Value("${jdbc.username}") String username,
			@Value("${jdbc.password}") String password) {
		DriverManagerDataSource dataSource = new DriverManagerDataSource(url, username, password);
		dataSource.setDriverClassName(driverClassName);
		return dataSource;
	}

	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource);
		// Every @Entity class under com.dravara and its subpackages is registered with this
		// factory. JPQL names such as Drag or EarthAxisSystem resolve only for classes found here.
		factory.setPackagesToScan("com.dravara");
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		Properties properties = new Properties();
		// The MariaDB 10.3 dialect is fixed in code rather than read from database.properties.
		properties.setProperty("hibernate.dialect", "org.hibernate.dialect.MariaDB103Dialect");
		// @GeneratedValue then uses the tables' AUTO_INCREMENT, as the EOD's "INSERT ... SELECT 0" does.
		properties.setProperty("hibernate.id.new_generator_mappings", "false");
		factory.setJpaProperties(properties);
		return factory;
	}
}
