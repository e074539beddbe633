/*
 * Builds one SES client and holds the sender and dispatch-office addresses, all taken from one
 * Properties object. The no-argument constructor reads that object from ses.properties in this
 * class's package. The package-private constructor accepts any Properties, so a caller can change
 * a key such as the endpoint before the client is built. Callers then read the client and the two
 * addresses through the getters.
 */
package com.valdetro.usc;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.Properties;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.ses.SesClient;

/**
 * Holds the SES client and the addresses that the dispatch mail goes between, all read from the
 * settings file ses.properties beside this class.
 */
public class AmazonClientManager {

	private final SesClient ses;
	private final String sender;
	private final String dispatchOffice;

	public AmazonClientManager() {
		this(load());
	}

	AmazonClientManager(Properties settings) {
		// The client sends to the configured endpoint instead of the region's default host. It
		// uses the URL-connection HTTP client and a fixed access and secret key pair.
		ses = SesClient.builder()
				.endpointOverride(URI.create(settings.getProperty("endpoint")))
				.region(Region.of(settings.getProperty("region")))
				.credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create(
						settings.getProperty("accessKey"), settings.getProperty("secretKey"))))
				.httpClient(UrlConnectionHttpClient.builder().build())
				.build();
		sender = settings.getProperty("sender");
		dispatchOffice = settings.getProperty("dispatchOffice");
	}

	static Properties load() {
		Properties settings = new Properties();
		// The relative name resolves inside this class's package. If the resource is absent, the
		// stream is null and Properties.load throws a NullPointerException.
		try (InputStream in = AmazonClientManager.class.getResourceAsStream("ses.properties")) {
			settings.load(in);
		} catch (IOException e) {
			// Rethrows as unchecked, so load can run inside the this(load()) constructor call
			// without a throws clause.
			throw new UncheckedIOException(e);
		}
		return settings;
	}

	public SesClient ses() {
		return ses;
	}

	public String getSender() {
		return sender;
	}

	public String getDispatchOffice() {
		return dispatchOffice;
	}
}
