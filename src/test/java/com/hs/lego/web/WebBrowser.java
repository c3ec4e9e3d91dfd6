package com.hs.lego.web;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchFrameException;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.logging.LogEntry;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * A user's browser on the tests' platform (WebPlatform): Debian's chromium, headless, through its
 * chromedriver. The tests click as a user does: into the frames of the main frame by their names,
 * and read the console for the pages' script errors.
 */
public final class WebBrowser implements AutoCloseable {
    public final ChromeDriver driver;

    public final WebDriverWait wait;

    private final String base;

    public WebBrowser(WebPlatform web) {
        ChromeOptions options = new ChromeOptions();
        options.setBinary("/usr/bin/chromium");
        options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage",
            "--no-first-run", "--disable-background-networking", "--window-size=1280,900");
        LoggingPreferences logs = new LoggingPreferences();
        logs.enable(LogType.BROWSER, Level.ALL);
        options.setCapability("goog:loggingPrefs", logs);
        driver = new ChromeDriver(new ChromeDriverService.Builder()
            .usingDriverExecutable(new java.io.File("/usr/bin/chromedriver")).build(), options);
        // pages reload their frames: what went stale is looked up again; a slow machine gets time
        wait = new WebDriverWait(driver, Duration.ofSeconds(60));
        wait.ignoring(StaleElementReferenceException.class).ignoring(NoSuchFrameException.class);
        base = "http://127.0.0.1:" + web.port;
    }

    /** logs in on the login page and waits for the main frame */
    public void login(String name, String password) {
        driver.get(base + "/login.do");
        driver.findElement(By.id("userName")).sendKeys(name);
        driver.findElement(By.id("userPassword")).sendKeys(password);
        driver.findElement(By.cssSelector("input[type=submit]")).click();
        wait.until(ExpectedConditions.urlContains("/index.do"));
    }

    /** logs in as the default administrator, closes the first login's password window and opens the menu's item */
    public void open(String menu, String item) {
        login("admin", WebPlatform.ADMIN_PASSWORD);
        click("#win-close-pw", "pwdModify");
        clickText(menu);
        clickText(item, "funcFrm");
    }

    /**
     * The element that selector finds (CSS, or XPath when it starts with "/") once it is shown in the
     * frames named, from the main frame down; each try goes into the frames again, as pages reload
     * them. The browser stays in those frames.
     */
    public WebElement find(String selector, String... frames) {
        By by = selector.startsWith("/") ? By.xpath(selector) : By.cssSelector(selector);
        return wait.until(driver -> {
            driver.switchTo().defaultContent();
            for (String frame : frames) {
                driver.switchTo().frame(frame);
            }
            WebElement element = driver.findElement(by);
            return element.isDisplayed() && element.isEnabled() ? element : null;
        });
    }

    public void click(String selector, String... frames) {
        find(selector, frames).click();
    }

    /** clicks the link or button that shows text */
    public void clickText(String text, String... frames) {
        click("//*[self::a or self::button][normalize-space(.)='" + text + "']", frames);
    }

    /**
     * The console's errors since the last call: the scripts' errors and the resources that did not
     * load, but for the logos and favicon.ico, which the project does not ship.
     */
    public List<String> errors() {
        List<String> errors = new ArrayList<>();
        for (LogEntry entry : driver.manage().logs().get(LogType.BROWSER)) {
            if (entry.getLevel().intValue() >= Level.SEVERE.intValue()
                && !entry.getMessage().matches("\\S+\\.(png|ico) - Failed to load resource.*")) {
                errors.add(entry.getMessage());
            }
        }
        return errors;
    }

    /** logs out as a user leaves, through the login page (the platform lets a user hold 50 sessions), then quits */
    @Override
    public void close() {
        try {
            driver.get(base + "/login.do");
        } finally {
            driver.quit();
        }
    }
}
